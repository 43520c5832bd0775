package j.b;

import android.content.Context;

import j.f.b.b.a.z.b;
import j.f.b.b.a.z.c;

/**
 * Stand-in for the vendor's static helpers (not served here): r initialises ads, which here
 * fetches nothing and calls the listener back at once, keeping it in initialized.
 */
public final class a {

    public static c initialized;

    public static void r(Context context, c listener) {
        initialized = listener;
        listener.a(new b());
    }
}
