/*
 * Singleton listener for the ads SDK initialization result. On completion it only reads the
 * application's static vpnClient into a local and ignores the status it receives.
 */
package app.ui;

import com.dralalin.deshivideo.MyApplication;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.sdk.core.ClientSession;

public final class AppInitializer implements OnInitializationCompleteListener {

    /**
     * Shared instance, so callers can pass AppInitializer.INSTANCE rather than creating new
     * listeners.
     */
    public static final AppInitializer INSTANCE = new AppInitializer();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        @SuppressWarnings("unused") ClientSession client = MyApplication.vpnClient;
    }
}
