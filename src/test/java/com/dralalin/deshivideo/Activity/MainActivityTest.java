/*
 * Robolectric tests that drive MainActivity through its controller, clicks, key events and the
 * WebView shadow, then read visibility, the last loaded URL, toasts, dialogs and prefs. Two
 * shadows swap Play's review and update factories for Play's fakes, and the update fake is kept in
 * a static field so tests can inspect it. Before each test the app-wide VPN client signs in
 * anonymously and the looper is drained. Helpers write the store-mode pref before each start, cut
 * the network by clearing the active NetworkInfo and force the VPN idle, so one test can build
 * several activities in sequence under changed conditions.
 */
package com.dralalin.deshivideo.Activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralalin.deshivideo.MyApplication;
import com.dralalin.deshivideo.R;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.karumi.dexter.DexterActivity;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import app.sdk.auth.AnonymousUser;
import app.sdk.core.SdkCore;
import app.sdk.vpn.callback.VpnConnectContext;
import app.sdk.vpn.exceptions.VpnError;
import app.sdk.vpn.model.VpnState;

/**
 * instrumentedPackages makes Robolectric instrument the Play library classes, without which the
 * two factory shadows would not apply.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainActivityTest.Play.class, MainActivityTest.Update.class},
        instrumentedPackages = "com.google.android.play.core")
public class MainActivityTest {

    // Page expected in store mode and for the fixed search term; assertions compare it as an exact
    // string.
    static final String HOME = "https://www.xvideos.com/?k=deshi";
    // Set by Update.create each time the activity asks for an update manager, so it points at the
    // newest fake.
    static FakeAppUpdateManager update;
    MainActivity a;
    ActivityController<MainActivity> c;
    Application app = RuntimeEnvironment.getApplication();
    // Both fields are captured at construction so network(true) can restore the original
    // NetworkInfo after network(false) has cleared it.
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo net = cm.getActiveNetworkInfo();

    /** Play's review and update managers become Play's own fakes. */
    @Implements(ReviewManagerFactory.class)
    public static class Play {
        @Implementation
        protected static ReviewManager create(Context context) {
            return new FakeReviewManager(context);
        }
    }

    @Implements(AppUpdateManagerFactory.class)
    public static class Update {
        @Implementation
        protected static AppUpdateManager create(Context context) {
            update = new FakeAppUpdateManager(context);
            // Marks an update with available version code 2, so the activity's update check at
            // start finds one.
            update.setUpdateAvailable(2);
            return update;
        }
    }

    /** The session signs in, as the splash screen does before this one. */
    @Before
    public void signIn() {
        // The callbacks do nothing; the idle() that follows gives the login time to finish before
        // any test body runs.
        MyApplication.vpnClient.getEvents().login(new AnonymousUser("anonymous"), new VpnConnectContext<AnonymousUser>() {
            public void onSuccess(AnonymousUser user) {
            }

            public void onError(VpnError e) {
            }
        });
        idle();
    }

    void vpnDown() {
        // Writing the SDK core's state field directly makes the activity see the VPN as not
        // connected without going through a disconnect.
        SdkCore.getInstance().remoteVpn.state = VpnState.IDLE;
    }

    MainActivity start(boolean store) {
        // The pref is written before setup because the activity's visible start-up state depends
        // on it.
        Prefs.putBoolean("is_play_store_publish", store);
        // setup() drives create, start, resume and visible; each call replaces c and a, so every
        // helper acts on the newest activity.
        c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return a = c.get();
    }

    String url() {
        return shadowOf(a.browser).getLastLoadedUrl();
    }

    /** Lets the VPN client's background work and the main looper run. */
    void idle() {
        // Stops only after ten consecutive passes find the main looper idle. Each pass drains it
        // and sleeps 10 ms so background threads can post more work, and any busy pass resets the
        // count to zero.
        for (int quiet = 0; quiet < 10; quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000);
        }
    }

    void later(int seconds) {
        // Advances the main looper's clock by the given time so delayed callbacks due in that span
        // fire, then drains what they post.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        idle();
    }

    void network(boolean on) {
        // A null active network reads as offline; passing the saved NetworkInfo brings the device
        // back online.
        shadowOf(cm).setActiveNetworkInfo(on ? net : null);
    }

    void enter(String text) {
        a.urlBox.setText(text);
        // Only ACTION_DOWN is dispatched, so the box's key handling must act on the press alone.
        a.urlBox.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    WebViewClient client() {
        return shadowOf(a.browser).getWebViewClient();
    }

    void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    int image(ImageButton b) {
        // Compares the resource id the drawable was created from, which tells which icon is set
        // without comparing drawable instances.
        return shadowOf(b.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startsInBothModesAndUnlocks() {
        // Without store mode the notice shows, the bookmarks stay hidden and the browser loads
        // only a blank page.
        start(false);
        assertEquals(VISIBLE, a.noticeLayout.getVisibility());
        assertEquals(GONE, a.bookmarkScroll.getVisibility());
        assertEquals("about:blank", url());
        start(true);
        assertEquals(HOME, url());
        assertEquals(VISIBLE, a.swipeRefreshLayout.getVisibility());
        // With the VPN idle and no network, this start must show the bookmarks and the unlock
        // prompt with both of its buttons.
        vpnDown();
        network(false);
        start(true);
        assertEquals(VISIBLE, a.bookmarkScroll.getVisibility());
        assertEquals(VISIBLE, a.vpnLayout.getVisibility());
        assertEquals(VISIBLE, a.unlockSiteButton.getVisibility());
        assertEquals(VISIBLE, a.unlockSiteCancelButton.getVisibility());
        // The network returns before the unlock click so the connect can succeed; afterwards the
        // home page loads, the prompt hides and vpn_active is stored as true.
        network(true);
        click(R.id.btn_unlock_site);
        assertEquals(HOME, url());
        assertEquals(GONE, a.vpnLayout.getVisibility());
        assertTrue(Prefs.getBoolean("vpn_active", false));
    }

    @Test
    public void cancelShowsTheContent() {
        network(false);
        start(true);
        click(R.id.btn_unlock_site_cancel);
        assertEquals(GONE, a.vpnLayout.getVisibility());
        assertEquals(VISIBLE, a.contentLayout.getVisibility());
    }

    @Test
    public void addressBoxLoadsSearchesOrTheFixedPage() {
        start(false);
        // Text with a dot becomes an https address, text with a space becomes a percent-encoded
        // search, one fixed term maps to the home page, empty text loads nothing and offline input
        // is refused with a toast.
        enter("example.com");
        assertEquals("https://example.com", url());
        enter("cute cats");
        assertEquals("https://m.google.com/search?q=cute%20cats", url());
        enter("xnxx");
        assertEquals(HOME, url());
        a.browser.loadUrl("about:blank");
        enter("");
        assertEquals("about:blank", url());
        network(false);
        enter("example.org");
        assertEquals("about:blank", url());
        assertEquals("No internet connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookmarksLoadTheirSites() {
        start(true);
        click(R.id.twitter);
        assertEquals("https://www.twitter.com/", url());
        click(R.id.unique);
        assertEquals("http://127.0.0.1:8080/", url());
        vpnDown();
        // Clicked without idling: at first the chosen URL is only stored and the VPN prompt shows,
        // and the page loads once idle() lets the background connect finish.
        a.findViewById(R.id.xnxx).performClick();
        assertEquals("https://www.xnxx.com/", a.homeUrl);
        assertEquals(VISIBLE, a.vpnLayout.getVisibility());
        idle();
        assertEquals("https://www.xnxx.com/", url());
        assertEquals(GONE, a.vpnLayout.getVisibility());
    }

    @Test
    public void navigationButtons() {
        start(true);
        click(R.id.youtube);
        // Allowing back and then finishing a page lets the client refresh the arrow icons: back
        // enabled, forward disabled.
        shadowOf(a.browser).setCanGoBack(true);
        client().onPageFinished(a.browser, "https://www.youtube.com/");
        assertEquals(R.drawable.ic_outline_arrow_back_ios_24, image(a.backButton));
        assertEquals(R.drawable.ic_outline_arrow_forward_disable_ios_24, image(a.forwardButton));
        click(R.id.back);
        // Forward is clicked but not invoked, because the WebView shadow reports that it cannot go
        // forward.
        click(R.id.forword);
        assertEquals(1, shadowOf(a.browser).getGoBackInvocations());
        assertEquals(0, shadowOf(a.browser).getGoForwardInvocations());
        click(R.id.reload);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(a.swipeRefreshLayout, "mListener")).onRefresh();
        assertEquals(2, shadowOf(a.browser).getReloadInvocations());
        // With loadingError set, a reload must also clear the refresh spinner.
        a.loadingError = true;
        a.swipeRefreshLayout.setRefreshing(true);
        click(R.id.reload);
        assertFalse(a.swipeRefreshLayout.isRefreshing());
        click(R.id.download);
        assertEquals("android.intent.action.VIEW_DOWNLOADS", shadowOf(a).getNextStartedActivity().getAction());
        click(R.id.home);
        assertEquals("about:blank", url());
        assertEquals(VISIBLE, a.bookmarkScroll.getVisibility());
        assertEquals(GONE, a.swipeRefreshLayout.getVisibility());
        // Tapping the notice moves focus to the address box.
        click(R.id.ll_notice);
        assertTrue(a.urlBox.hasFocus());
    }

    @Test
    public void downloadButton() {
        start(true);
        // The download button shows only for certain sites; a generic page hides it.
        client().onPageStarted(a.browser, "https://example.com/", null);
        assertEquals(GONE, a.goDownloadButton.getVisibility());
        client().onPageStarted(a.browser, "https://www.youtube.com/", null);
        assertEquals(VISIBLE, a.goDownloadButton.getVisibility());
        // Both storage permissions are granted up front so the download click needs no permission
        // request.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Each of the three rounds loads a converter URL with the page address percent-encoded;
        // the shown dialogs grow by two, not three, over the rounds.
        for (int i = 0; i < 3; i++) {
            a.browser.loadUrl("https://www.youtube.com/v?a=1&b=2");
            click(R.id.go_download);
            assertEquals("https://savieo.com/download?url=https%3A%2F%2Fwww.youtube.com%2Fv%3Fa%3D1%26b%3D2", url());
            client().onPageFinished(a.browser, url());
        }
        assertEquals(dialogs + 2, ShadowDialog.getShownDialogs().size());
        // After going home no downloadable page is open, so the button only shows a toast.
        click(R.id.home);
        click(R.id.go_download);
        assertEquals("Not found any download content...", ShadowToast.getTextOfLatestToast());
        // A download reported by the WebView's listener must enqueue exactly one DownloadManager
        // request.
        shadowOf(a.browser).getDownloadListener().onDownloadStart("https://example.com/a.mp4", "ua", null, "video/mp4", 1);
        assertEquals(1, shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void permanentDenialOpensTheSettingsDialog() {
        start(true);
        a.browser.loadUrl("https://www.youtube.com/v");
        click(R.id.go_download);
        // Dexter starts its own activity to ask for permissions; building it from the started
        // intent lets the test answer the request.
        Activity dexter = Robolectric.buildActivity(DexterActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // -1 is PackageManager.PERMISSION_DENIED for both permissions; the resulting dialog's
        // positive button must open the app-details settings screen.
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode,
                shadowOf(dexter).getLastRequestedPermission().requestedPermissions, new int[]{-1, -1});
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void exitStopsTheVpnThenCloses() {
        start(true);
        // With the VPN up, exit stops it, stores vpn_active as false and finishes.
        click(R.id.btn_exit);
        assertFalse(Prefs.getBoolean("vpn_active", true));
        assertTrue(a.isFinishing());
        start(true);
        // Clearing the SDK's connection makes the stop fail, so exit shows the deactivation error
        // and keeps the activity open.
        SdkCore.getInstance().remoteVpn.connection = null;
        click(R.id.btn_exit);
        assertEquals(a.getString(R.string.deactivation_error), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Once the VPN is idle, exit finishes directly.
        vpnDown();
        click(R.id.btn_exit);
        assertTrue(a.isFinishing());
    }

    @Test
    public void backKey() {
        start(true);
        // Back moves through the history while possible, then a press returns to the blank home
        // page, and only a further press finishes.
        shadowOf(a.browser).setCanGoBack(true);
        a.onBackPressed();
        assertEquals(1, shadowOf(a.browser).getGoBackInvocations());
        shadowOf(a.browser).setCanGoBack(false);
        a.onBackPressed();
        assertEquals("about:blank", url());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void leavingStopsTheVpnAfterTwoMinutes() {
        start(true);
        // Two minutes in the background stop the VPN and finish the activity.
        c.pause().stop();
        later(120);
        assertTrue(a.isFinishing());
        assertFalse(Prefs.getBoolean("vpn_active", true));
        start(true);
        c.pause().stop();
        // Restarting before the delay, with the VPN idle, brings the state back to CONNECTED and
        // keeps the timer from finishing the activity.
        vpnDown();
        c.restart();
        later(120);
        assertFalse(a.isFinishing());
        assertEquals(VpnState.CONNECTED, SdkCore.getInstance().remoteVpn.state);
        // The destroyed activity's pending stop must not fire, and the new foreground activity
        // keeps the VPN connected through the wait.
        c.pause().stop().destroy();
        start(true);
        later(120);
        assertEquals(VpnState.CONNECTED, SdkCore.getInstance().remoteVpn.state);
    }

    @Test
    public void interstitialAds() {
        start(true);
        // An ad loads at start. Once it is cleared, page starts load no new ad until 180 s pass,
        // and then only once. Destroying the activity stops the timer, so adTimerElapsed stays
        // false.
        assertNotNull(a.interstitialAd);
        a.interstitialAd = null;
        client().onPageStarted(a.browser, "https://example.com/", null);
        assertNull(a.interstitialAd);
        later(180);
        client().onPageStarted(a.browser, "https://example.com/", null);
        assertNotNull(a.interstitialAd);
        a.interstitialAd = null;
        client().onPageStarted(a.browser, "https://example.com/", null);
        assertNull(a.interstitialAd);
        c.pause().stop().destroy();
        later(180);
        assertFalse(a.adTimerElapsed);
    }

    @Test
    public void reviewOnFinishedPageAndUpdateAtStart() {
        start(false);
        // The update check at launch finds the fake's available update, which the fake records as
        // a visible confirmation dialog.
        assertTrue(update.isConfirmationDialogVisible());
        // A finished page starts the review flow; Play's fake review completes and the activity
        // stores is_review.
        client().onPageFinished(a.browser, "https://example.com/");
        idle();
        assertTrue(Prefs.getBoolean("is_review", false));
    }
}
