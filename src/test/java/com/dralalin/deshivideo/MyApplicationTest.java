/*
 * Robolectric tests of MyApplication's start-up side effects: the shared VPN client and the
 * transports saved in the SDK core's config store, Prefs backed by the default shared preferences,
 * the ads initialisation callback, and the app-open ad shown when an activity comes to the front.
 * The tests read static state that the application set up while being created, so they rely on the
 * manifest's application class being the one Robolectric builds.
 */
package com.dralalin.deshivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.sdk.core.SdkCore;
import app.sdk.core.TransportConfig;
import app.ui.AppInitializer;
import bolts.Task;
import com.google.android.gms.ads.MobileAds;
import com.pixplicity.easyprefs.library.Prefs;

/** Each test runs on the MyApplication that Robolectric creates from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void vpnClientExistsAndTheThreeTransportsAreStored() throws InterruptedException {
        assertNotNull(MyApplication.vpnClient);
        SdkCore core = SdkCore.getInstance();
        // Waiting on an empty task run through the core's executor lets earlier work queued there
        // progress before the stored transports are read.
        Task.call(() -> null, core.executor).waitForCompletion();
        List<String> names = new ArrayList<>();
        for (TransportConfig transport : core.configStore.transports()) {
            names.add(transport.getName());
        }
        // The list must match the store's iteration order exactly, not just hold the same three
        // names.
        assertEquals(Arrays.asList("hydra", "openvpn_tcp", "openvpn_udp"), names);
    }

    @Test
    public void prefsReadBackWhatWasWrittenAndDefaultWhenUnset() {
        // Robolectric gives each test fresh preferences, so the unset key returns whichever
        // default is passed.
        assertFalse(Prefs.getBoolean("vpn_active", false));
        assertTrue(Prefs.getBoolean("vpn_active", true));
        Prefs.putBoolean("vpn_active", true);
        assertTrue(Prefs.getBoolean("vpn_active", false));
        // Prefs writes into the default shared preferences, so the same value is visible through
        // PreferenceManager.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("vpn_active", false));
    }

    @Test
    public void adsInitialiseCallsAppInitializerBack() {
        // MobileAds.initialized holds the callback given at initialisation; identity with the
        // singleton shows the app passed AppInitializer.
        assertSame(AppInitializer.INSTANCE, MobileAds.initialized);
    }

    @Test
    public void appOpenAdIsShownWhenTheAppComesToTheFrontAndReloadedAfterClosing() {
        // No dialog exists before an activity starts, so the dialog read after setup must be the
        // ad shown on coming forward.
        assertNull(ShadowDialog.getLatestDialog());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Stopping and starting again must show a different, showing dialog, so a new ad was
        // loaded after the first was dismissed.
        controller.stop().start();
        assertNotSame(ad, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
