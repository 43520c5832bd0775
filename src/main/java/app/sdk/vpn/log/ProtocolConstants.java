/*
 * Logger for one tag: debug formats its arguments and writes straight to android.util.Log, while
 * errors go through the shared static delegate.
 */
package app.sdk.vpn.log;

import android.util.Log;

/** The SDK's logger: one per tag; the static delegate writes to android.util.Log. */
public final class ProtocolConstants {

    public static final Delegate delegate = new Delegate();
    public final String tag;

    public ProtocolConstants(String tag) {
        this.tag = tag;
    }

    public void error(Throwable t) {
        // String.valueOf makes a null message the text "null".
        delegate.error(tag, String.valueOf(t.getMessage()), t);
    }

    public void debug(String format, Object... args) {
        // String.format throws when the format does not match its arguments.
        Log.d(tag, String.format(format, args));
    }

    public static final class Delegate {
        public void info(String tag, String message) {
            Log.i(tag, message);
        }

        public void error(String tag, String message, Throwable t) {
            Log.e(tag, message, t);
        }
    }
}
