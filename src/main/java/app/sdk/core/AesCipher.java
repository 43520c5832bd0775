/*
 * Encrypts strings to bytes and decrypts bytes back to strings with AES in CBC mode with PKCS5
 * padding, using key and IV text from the shared static keys pair. Each call reads keys afresh and
 * builds a new Cipher. Both methods return null instead of throwing when keys is unset or any step
 * fails, and any exception is logged first.
 */
package app.sdk.core;

import android.util.Pair;

import java.nio.charset.Charset;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.sdk.vpn.log.ProtocolConstants;

public class AesCipher {

    public static final Random random = new Random();
    public static final ProtocolConstants log = new ProtocolConstants("Ntv");
    public static final Charset utf8 = Charset.forName("UTF-8");
    /**
     * first holds the key text and second holds the IV text, and it must be set before either
     * method gives a result. Their UTF-8 byte lengths must suit AES: 16, 24 or 32 bytes for the
     * key and 16 for the IV. Otherwise init throws and the method returns null.
     */
    public static Pair<String, String> keys;

        public static String decrypt(byte[] encrypted) {
            try {
                if (keys == null) {
                    return null;
                }
                IvParameterSpec iv = new IvParameterSpec(keys.second.getBytes(utf8));
                SecretKeySpec skeySpec = new SecretKeySpec(keys.first.getBytes(utf8), "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
                byte[] output = cipher.doFinal(encrypted);
                return new String(output, Charset.forName("UTF-8"));
            } catch (Throwable ex) {
                log.error(ex);
                return null;
            }
        }

        public static byte[] encrypt(String value) {
            try {
                if (keys == null) {
                    return null;
                }
                IvParameterSpec iv = new IvParameterSpec(keys.second.getBytes(utf8));
                SecretKeySpec skeySpec = new SecretKeySpec(keys.first.getBytes(utf8), "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
                byte[] encrypted = cipher.doFinal(value.getBytes(utf8));
                return encrypted;
            } catch (Throwable ex) {
                log.error(ex);
                return null;
            }
        }
    }
