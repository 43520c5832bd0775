package es.dmoral.toasty;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

/**
 * Stand-in for Toasty (not served here): a plain android Toast with the given message and
 * duration; the icon and colours are not drawn.
 */
public final class Toasty {

    public static Toast custom(Context context, CharSequence message, Drawable icon, int tintColor, int textColor,
                               int duration, boolean withIcon, boolean shouldTint) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        // Real Toasty tints this red; here it stays plain.
        return Toast.makeText(context, message, duration);
    }

    /** Toasty's Config: it holds no settings here, so applying it changes nothing. */
    public static final class Config {

        private static final Config INSTANCE = new Config();

        public static Config getInstance() {
            return INSTANCE;
        }

        public void apply() {
        }
    }
}
