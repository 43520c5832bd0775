package app.ui;

import com.dralalin.deshivideo.MyApplication;

import app.sdk.core.ClientSession;
import j.f.b.b.a.z.b;
import j.f.b.b.a.z.c;

/**
 * Callback singleton that reads the shared client and otherwise ignores the payload.
 */
public final class AppInitializer implements c {

    public static final AppInitializer INSTANCE = new AppInitializer();

    @Override
    public final void a(b payload) {
        // Only touches the application's client field; nothing is done with it.
        @SuppressWarnings("unused") ClientSession client = MyApplication.vpnClient;
    }
}
