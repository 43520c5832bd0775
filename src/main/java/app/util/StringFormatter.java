/*
 * Static helpers for building strings and small arithmetic, plus a few wrappers around logging,
 * parcels and exceptions. MultiplePermissionsHandler and RateAppDialogListener use newBuilder to
 * build URLs. Methods taking a StringBuilder append to the caller's builder, so its contents
 * persist after the call. Methods that return a String return the whole builder text, not just the
 * appended part.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import org.xbill.DNS.TextParseException;
import org.xbill.DNS.Tokenizer;
import org.xmlpull.v1.XmlPullParser;

public class StringFormatter {

    /**
     * Maps value relative to origin, scales it and shifts it; for example scaleOffset(5, 2, 3, 1)
     * gives (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleOffset(float value, float origin, float s, float dst) {
        return (value - origin) * s + dst;
    }

    /**
     * Plain int addition, so a sum beyond Integer.MAX_VALUE wraps to a negative number.
     */
    public static int sumInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatPair(String a, String b) {
        return a + b;
    }

    public static String concatTriple(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Returns everything in sb, including text it held before the call; for example a builder
     * holding "n=" with 4 and "px" returns "n=4px".
     */
    public static String appendIntAndString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    /**
     * Prefixes the suffix with the parser's own position description, which is useful for error
     * messages.
     */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String s) {
        return (new StringBuilder()).append(s);
    }

    public static StringBuilder newBuilderWithInt(String prefix, int value, String suffix) {
        return (new StringBuilder()).append(prefix).append(value).append(suffix);
    }

    /**
     * Multiplies before an integer division that truncates; for example scaleDivide(7, 3, 2, 1)
     * gives 21 / 2 = 10, plus 1 = 11. A divisor of 0 throws ArithmeticException.
     */
    public static int scaleDivide(int value, int multiplier, int divisor, int offset) {
        return value * multiplier / divisor + offset;
    }

    public static StringBuilder newBuilderPair(String prefix, String suffix) {
        return (new StringBuilder()).append(prefix).append(suffix);
    }

    /**
     * Builds the tokenizer's exception from the joined text and returns it rather than throwing
     * it, so the caller must throw it.
     */
    public static TextParseException tokenizerException(String line, String value, Tokenizer tokenizer) {
        return tokenizer.exception(line + value);
    }

    /**
     * Appends the fragment's string form to sb, then logs the whole builder at debug level under
     * the tag.
     */
    public static void logFragment(StringBuilder sb, Fragment fragment, String tag) {
        sb.append(fragment);
        Log.d(tag, sb.toString());
    }

    /**
     * Void variant: the joined text stays in sb, for example "a", ':' and "b" append "a:b".
     */
    public static void appendWithChar(StringBuilder sb, String a, char c, String b) {
        sb.append(a);
        sb.append(c);
        sb.append(b);
    }

    public static void appendFourVoid(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * Adds base to the key's hash and multiplies by m; int overflow wraps silently. A null key
     * throws NullPointerException.
     */
    public static int hashScale(String key, int base, int m) {
        return (key.hashCode() + base) * m;
    }

    /**
     * Passes the message and cause to k3, then returns a new RemoteException that carries neither
     * of them.
     */
    public static RemoteException remoteError(String message, Throwable t) {
        j.f.b.b.a.y.a.k3(message, t);
        return new RemoteException();
    }

    /**
     * Reads a strong binder and wraps it as an IObjectWrapper, then recycles the parcel, so the
     * caller must not touch the parcel afterwards.
     */
    public static IObjectWrapper readBinderInterface(Parcel parcel) {
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    /**
     * capacity only presizes the builder; the result is simply a followed by b, for example ("id",
     * 7) gives "id7".
     */
    public static String buildWithCapacity(int capacity, String a, int b) {
        return (new StringBuilder(capacity)).append(a).append(b).toString();
    }

    public static String buildWithCapacityFive(int capacity, String a, int b, String c, int d) {
        return (new StringBuilder(capacity)).append(a).append(b).append(c).append(d).toString();
    }

    /**
     * Appends the view's toString to sb and returns the whole builder text.
     */
    public static String appendViewDescription(RecyclerView view, StringBuilder sb) {
        sb.append(view.toString());
        return sb.toString();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }
}
