package j.f.b.b.a.y;

import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads SDK's internal error logger (not served here): logs the
 * message and cause.
 */
public final class a {

    public static void k3(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
