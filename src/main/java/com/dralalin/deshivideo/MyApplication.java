/*
 * Sets up process-wide services when the app starts: Firebase and analytics, the shared
 * preferences used by Prefs, toast styling, a VPN client session, WebView data directories and the
 * ads SDK, then an app-open ad manager. The steps run in order inside onCreate, and the VPN
 * session ends up in a public static field shared across the process.
 */
package com.dralalin.deshivideo;

import android.app.Application;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.webkit.WebView;

import com.anchorfree.partner.api.ClientInfo;
import com.dralalin.deshivideo.AdManager.AppOpenManager;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.helper.AppDialog;

import app.sdk.core.TransportConfig;
import app.sdk.core.SessionManager;
import app.sdk.core.ClientSession;
import app.ui.AppInitializer;
import com.google.firebase.FirebaseApp;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;

import es.dmoral.toasty.Toasty;

public class MyApplication extends Application {
    public static AppDialog dialog;
    public static CountDownTimer timer;
    public static ClientSession vpnClient;

    @Override public void onCreate() {
        super.onCreate();

        FirebaseApp.initializeApp(MyApplication.this);
        FirebaseAnalytics.getInstance(this);
// Initialize Preferences
        String packageName = getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            packageName = getPackageName();
        }
        // Prefs reads this static field, so it must be set before any Prefs call; for this app the
        // file is named com.dralalin.deshivideo_preferences.
        Prefs.preferences = getSharedPreferences(packageName + "_preferences", MODE_PRIVATE);



        Toasty.Config.getInstance().apply();
        initVpnClient();
        initProcessWebView();
        // Built only for its side effects, since the reference is not kept.
        new AppOpenManager(this);

    }
    public final void initProcessWebView() {
        // Set the data directory suffix for WebView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            // From Android P, processes may not share a WebView data directory, so every process
            // whose name differs from the package name gets its own suffix, before it creates any
            // WebView.
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        MobileAds.initialize(this, AppInitializer.INSTANCE);
    }
    public final void initVpnClient() {
        // Create a list of transport configurations
        ArrayList<TransportConfig> transportConfigs = new ArrayList<>();
        transportConfigs.add(j.b.a.n());
        transportConfigs.add(j.b.a.w());
        transportConfigs.add(j.b.a.x());


        SessionManager.patchTransports(transportConfigs, j.b.j.l.b.a_4);

        // Build the client information for the VPN session
        ClientInfo clientInfo = ClientInfo.newBuilder()
                .baseUrl("https://backend.northghost.com/") // Set the backend URL
                .carrierId("YOUR_CARRIER_ID") // Set the carrier ID
                .build(); // Build the client info

        SessionManager.clearAll();

        // Stored in the static field, replacing any earlier session whenever onCreate runs.
        vpnClient = SessionManager.getOrCreateSession(clientInfo);
    }

}
