package l.a.a;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

/**
 * Stand-in for Toasty (not served here): a plain android Toast with the given message and
 * duration; the icon and colours are not drawn.
 */
public final class b {

    public static Typeface a_4;

    public static Toast a(Context context, CharSequence message, Drawable icon, int tintColor, int textColor,
                          int duration, boolean withIcon, boolean shouldTint) {
        return Toast.makeText(context, message, duration);
    }

    /** The error toast. */
    public static Toast b(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    /** Toasty's Config: it holds no settings here, so applying it changes nothing. */
    public static final class a {

        private static final a INSTANCE = new a();

        public static a b() {
            return INSTANCE;
        }

        public void a() {
        }
    }
}
