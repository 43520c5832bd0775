/*
 * Hosts an in-app web browser whose content area is shown only while a VPN connection is up;
 * otherwise a VPN panel runs the connection attempt and offers retry buttons when it fails.
 * onCreate picks one of two modes from the "is_play_store_publish" preference: with it set, the
 * bookmarks are shown and homeUrl loads once the VPN connects; without it, a notice replaces the
 * bookmarks and homeUrl is emptied. BrowserClient feeds each page event back into the URL box, the
 * navigation icons, the download button, analytics, and an interstitial ad gated by a repeating
 * three-minute timer. Leaving the screen while the VPN is marked active starts a shared countdown
 * in MyApplication.timer that stops the VPN and finishes the activity, and restarting or
 * recreating the activity cancels it. Most fields are public, and every listener class is built
 * with this activity, so those listeners can reach these views and methods.
 */
package com.dralalin.deshivideo.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dralalin.deshivideo.MyApplication;
import com.dralalin.deshivideo.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pixplicity.easyprefs.library.Prefs;

import eu.dkaratzas.android.inapp.update.Constants;
import eu.dkaratzas.android.inapp.update.InAppUpdateManager;
import eu.dkaratzas.android.inapp.update.InAppUpdateStatus;

import androidx.appcompat.app.AppCompatActivity;

import app.helper.NetworkUtils;

import app.sdk.core.SessionManager;
import app.sdk.core.AppComponent;
import app.sdk.core.ServiceComponent;
import app.sdk.vpn.model.VpnState;
import app.ui.handlers.ShowBrowserClickListener;
import app.ui.handlers.ReloadClickListener;
import app.ui.handlers.MovieDomClickListener;
import app.ui.handlers.SearchKeyListener;
import app.ui.handlers.VpnToggleClickListener;
import app.ui.handlers.YoutubeClickListener;
import app.ui.handlers.XnxxClickListener;
import app.ui.handlers.DownloadClickListener;
import app.ui.handlers.RefreshClickListener;
import app.ui.handlers.TwitterClickListener;
import app.ui.handlers.InstagramClickListener;
import app.ui.handlers.BackClickListener;
import app.ui.handlers.ForwardClickListener;
import app.ui.handlers.IpAddressClickListener;
import app.ui.handlers.PornhubClickListener;
import app.ui.handlers.TiktokClickListener;
import app.ui.handlers.OpenDownloadsClickListener;
import app.ui.handlers.MusicallyClickListener;
import app.ui.handlers.XvideosClickListener;
import app.ui.handlers.ToggleBarClickListener;
import app.ui.handlers.SearchFocusClickListener;
import app.ui.handlers.VpnConnectCallback;
import app.ui.handlers.ReviewFlowListener;
import app.ui.handlers.FullscreenChromeClient;
import app.ui.handlers.FacebookClickListener;
import app.ui.handlers.RefreshListener;
import app.ui.handlers.VimeoClickListener;
import app.ui.handlers.ServerClickListener;
import app.ui.handlers.InterstitialAdLoadCallback;
import app.ui.handlers.DownloadStartListener;
import app.ui.handlers.SoundcloudClickListener;
import app.ui.handlers.DailymotionClickListener;
import app.sdk.vpn.callback.ServerCatalog;
import app.sdk.vpn.exceptions.VpnError;
import app.ui.config.AppConfig;
import es.dmoral.toasty.Toasty;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

public class MainActivity extends AppCompatActivity   implements InAppUpdateManager.InAppUpdateHandler {

    private static final String TAG="MainActivity";
    public SwipeRefreshLayout swipeRefreshLayout;
    public WebView browser;
    public ImageButton backButton;
    public ImageButton forwardButton;
    public ImageButton reloadButton;
    public ImageButton homeButton;
    public ImageButton downloadButton;
    public ProgressBar progressBar;
    public EditText urlBox;
    /**
     * Time in ms of the last back press made with no history left. onBackPressed compares against
     * it to detect a double press; it starts at 0, so the first press never closes the screen.
     */
    public long lastBackPressTime;

    public boolean pinned=false;

    // declare buttons
    public FloatingActionButton goDownloadButton;

    // declare layouts
    public ScrollView bookmarkScroll;
    public LinearLayout youtubeLayout;
    public LinearLayout facebookLayout;
    public LinearLayout xvideosLayout;
    public LinearLayout xnxxLayout;
    public LinearLayout twitterLayout;
    public LinearLayout tiktokLayout;
    public LinearLayout musicallyLayout;
    public LinearLayout instagramLayout;
    public LinearLayout soundcloudLayout;
    public LinearLayout vimeoLayout;
    public LinearLayout dailymotionLayout;
    public LinearLayout pornhubLayout;


    public  ProgressDialog progressDialog;
    public static final int initialState = 0;
    public String pendingUrl;

    public ConstraintLayout contentLayout;

    public RelativeLayout vpnLayout;
    /**
     * Set by the refresh timer's onFinish and cleared in onPageStarted, so an elapsed period
     * triggers at most one interstitial load, and only when a page actually starts.
     */
    public boolean adTimerElapsed=false;
    public CountDownTimer refreshTimer;

    /**
     * Copy of the preference taken in onCreate and read by onPageStarted. resetBrowser and
     * onRestart read the preference again instead of this copy.
     */
    public boolean playStorePublish=false;
    /**
     * Delay before startDisconnectCountdown stops the VPN: 120000 ms, i.e. two minutes, with one
     * tick per second.
     */
    public long vpnTimeoutMillis=120000;


    public boolean loadingError=false;

    public InAppUpdateManager updateManager;

    /**
     * Page loaded after the VPN connects when updateVpnState or connectVpn runs with
     * checkLastState true. onCreate empties it in notice mode, and onPageStarted overwrites it
     * with a VPN-gated address so that address reloads once connected.
     */
    public String homeUrl = "https://www.xvideos.com/?k=deshi";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Swipe refresh layout
        swipeRefreshLayout=findViewById(R.id.swipeRefreshLayout);


        // Bottom menu bar
        browser = findViewById(R.id.browser);
        backButton = findViewById(R.id.back);
        forwardButton = findViewById(R.id.forword);
        reloadButton = findViewById(R.id.reload);
        homeButton = findViewById(R.id.home);
        downloadButton = findViewById(R.id.download);

        // declare urlbox
        progressBar = findViewById(R.id.progress_bar);
        urlBox = findViewById(R.id.edt_url_box);
        goDownloadButton = findViewById(R.id.go_download);

        goDownloadButton.setVisibility(View.GONE);

        // initialize layouts
        bookmarkScroll = findViewById(R.id.ll_bookmark);
        youtubeLayout = findViewById(R.id.youtube);
        facebookLayout = findViewById(R.id.facebook);
        xvideosLayout = findViewById(R.id.xvideos);
        xnxxLayout = findViewById(R.id.xnxx);
        twitterLayout = findViewById(R.id.twitter);
        tiktokLayout = findViewById(R.id.tiktok);
        musicallyLayout = findViewById(R.id.musically);
        instagramLayout = findViewById(R.id.instagram);
        soundcloudLayout = findViewById(R.id.soundcloud);
        vimeoLayout = findViewById(R.id.vimeo);
        dailymotionLayout = findViewById(R.id.dailymotion);
        pornhubLayout = findViewById(R.id.pronhub);
        contentLayout = findViewById(R.id.content);
        vpnLayout = findViewById(R.id.ll_vpn);
        unlockSiteButton = findViewById(R.id.btn_unlock_site);
        animationView = findViewById(R.id.animation_view);
        noticeText = findViewById(R.id.notics);


        unlockSiteCancelButton=findViewById(R.id.btn_unlock_site_cancel);

        noticeLayout = findViewById(R.id.ll_notice);


        // In store mode with the VPN already up, the content shows and homeUrl loads at once;
        // otherwise updateVpnState(true) shows the VPN panel and loads homeUrl after connecting.
        // In notice mode, updateVpnState(false) connects but loads nothing.
        playStorePublish=Prefs.getBoolean("is_play_store_publish",false);
        if (playStorePublish){
            noticeLayout.setVisibility(View.GONE);
            bookmarkScroll.setVisibility(View.VISIBLE);
            playStorePublish=true;
            if(NetworkUtils.isVpnConnected()){
                showContent();
                loadUrlOrSearch(homeUrl);
            }else {
                updateVpnState(true);
            }
        }else {
            noticeLayout.setVisibility(View.VISIBLE);
            bookmarkScroll.setVisibility(View.GONE);
            playStorePublish=false;
            homeUrl="";
            if(NetworkUtils.isVpnConnected()){
                showContent();
            }else {
                updateVpnState(false);
            }
        }

        // JavaScript and DOM storage are on so pages work normally. LOAD_CACHE_ELSE_NETWORK serves
        // any cached copy, even an expired one, before going to the network, so a reload can show
        // stale content.
        browser.setWebViewClient(new BrowserClient());
        WebSettings browserSettings = browser.getSettings();
        browserSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        browserSettings.setBuiltInZoomControls(true);
        browserSettings.setSupportZoom(true);
        browserSettings.setDisplayZoomControls(false);
        browser.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        browser.setScrollbarFadingEnabled(true);
        browser.setLongClickable(true);
        browserSettings.setJavaScriptEnabled(true);
        browser.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        browserSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        browserSettings.setDomStorageEnabled(true);
        browserSettings.setAppCacheEnabled(true);
        browserSettings.setSavePassword(true);
        browserSettings.setSaveFormData(true);
        browserSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        browserSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        browserSettings.setEnableSmoothTransition(true);


        // Media in pages starts only after a user gesture, not on its own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            browserSettings.setMediaPlaybackRequiresUserGesture(true);

        browser.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        browser.setWebChromeClient(new FullscreenChromeClient(this));
        browser.setDownloadListener(new DownloadStartListener(this));

        // Each listener receives this activity, through which it can reach the public fields and
        // methods such as loadUrlOrSearch, resetBrowser and connectVpn.
        noticeLayout.setOnClickListener(new SearchFocusClickListener(this));
        findViewById(R.id.btn_exit).setOnClickListener(new VpnToggleClickListener(this));
        unlockSiteButton.setOnClickListener(new ShowBrowserClickListener(this));
        unlockSiteCancelButton.setOnClickListener(new RefreshClickListener(this));


        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        homeButton.setOnClickListener(new ToggleBarClickListener(this));
        reloadButton.setOnClickListener(new ReloadClickListener(this));

        backButton.setOnClickListener(new BackClickListener(this));
        forwardButton.setOnClickListener(new ForwardClickListener(this));
        downloadButton.setOnClickListener(new OpenDownloadsClickListener(this));
        urlBox.setOnKeyListener(new SearchKeyListener(this));
        goDownloadButton.setOnClickListener(new DownloadClickListener(this));
        youtubeLayout.setOnClickListener(new YoutubeClickListener(this));
        facebookLayout.setOnClickListener(new FacebookClickListener(this));
        xvideosLayout.setOnClickListener(new XvideosClickListener(this));
        xnxxLayout.setOnClickListener(new XnxxClickListener(this));
        twitterLayout.setOnClickListener(new TwitterClickListener(this));
        tiktokLayout.setOnClickListener(new TiktokClickListener(this));
        musicallyLayout.setOnClickListener(new MusicallyClickListener(this));
        instagramLayout.setOnClickListener(new InstagramClickListener(this));
        soundcloudLayout.setOnClickListener(new SoundcloudClickListener(this));
        vimeoLayout.setOnClickListener(new VimeoClickListener(this));
        dailymotionLayout.setOnClickListener(new DailymotionClickListener(this));
        pornhubLayout.setOnClickListener(new PornhubClickListener(this));
        findViewById(R.id.unique).setOnClickListener(new ServerClickListener(this));
        findViewById(R.id.fun_time).setOnClickListener(new IpAddressClickListener(this));
        findViewById(R.id.moviedom).setOnClickListener(new MovieDomClickListener(this));

        // reset browser, unless homeUrl is already loading (Play Store mode with the VPN up)
        if (!playStorePublish || !NetworkUtils.isVpnConnected()) resetBrowser(true);

        // Turn off keyboard (clear focus from the urlBox, close keyboard if open)
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(urlBox.getWindowToken(), 0);
        urlBox.clearFocus();

        // Neither back nor a tap outside closes this dialog, so whichever code shows it must also
        // dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait..");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        // Starts the three-minute ad cycle. onRestart restarts it and onDestroy cancels it.
        restartRefreshTimer();

        // A disconnect countdown left by an earlier screen would stop the VPN under this one.
        if (MyApplication.timer != null){
            MyApplication.timer.cancel();
        }

        // In-app update: flexible mode with a restart snackbar, then check for an update
        updateManager = InAppUpdateManager.Builder(this, RC_APP_UPDATE)
                .resumeUpdates(true)
                .mode(Constants.UpdateMode.FLEXIBLE)
                .snackBarMessage("An update has just been downloaded.")
                .snackBarAction("RESTART")
                .handler(this);
        // The update check is asynchronous; its result reaches onInAppUpdateStatus or
        // onInAppUpdateError below.
        updateManager.checkForAppUpdate();
    }


    /**
     * Request code handed to the update manager. onActivityResult matches it so that only a
     * cancelled update flow is logged; it only needs to differ from this activity's other request
     * codes.
     */
    private static final int RC_APP_UPDATE = 530;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_CANCELED from the update flow is logged; every other result is ignored.
        if (requestCode == RC_APP_UPDATE && resultCode == RESULT_CANCELED) {
            Log.d(TAG, "Update flow failed! Result code: " + resultCode);
        }
    }

    @Override
    public void onInAppUpdateError(int code, Throwable error) {
        Log.e(TAG, "onInAppUpdateError: " + code, error);
    }

    @Override
    public void onInAppUpdateStatus(InAppUpdateStatus status) {
        Log.d(TAG, "onInAppUpdateStatus: " + status.installStatus);
    }

    public LinearLayout noticeLayout;
    public TextView noticeText;
    public Button unlockSiteButton;
    public LottieAnimationView animationView;
    public Button unlockSiteCancelButton;

    // Interstitial ad
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    /**
     * Static so callers can pass the activity explicitly. The load result goes to
     * InterstitialAdLoadCallback, which also gets the activity and so can use its interstitialAd
     * field.
     */
    public static void loadInterstitialAd(MainActivity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback(activity));
    }

    /**
     * Goes back in the browser history if possible, otherwise resets the browser
     */
    @Override
    public void onBackPressed() {
        // When there is no history, the first press resets the browser. A second press within 2000
        // ms of the previous one calls super.onBackPressed(), which closes the activity. For example,
        // presses at t=0 and t=1500 trigger it, but presses at t=0 and t=2500 do not.
        if (browser.canGoBack()) {
            browser.goBack();
        } else {
            resetBrowser(true);
            if (lastBackPressTime + 2000 > System.currentTimeMillis()){
                super.onBackPressed();
            }
            // Updated after the comparison, so a press is never measured against itself.
            lastBackPressTime = System.currentTimeMillis();
        }
    }


    /**
     * Returns the screen to its start panel: the browser container is hidden, history is cleared,
     * loading stops and the in-memory cache is dropped (clearCache(false) leaves disk files). With
     * pageReset, a blank page is loaded. onPageFinished passes false when that blank page
     * finishes, which clears the history entry it left without loading it again and looping.
     */
    public final void resetBrowser(boolean pageReset) {

        if (Prefs.getBoolean("is_play_store_publish",false)){
            // Hiding and then showing the bookmarks leaves them visible; the notice panel is not
            // touched in this branch.
            bookmarkScroll.setVisibility(View.GONE);

            bookmarkScroll.setVisibility(View.VISIBLE);
        }else {
            noticeLayout.setVisibility(View.VISIBLE);
            bookmarkScroll.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setVisibility(View.GONE);
        browser.clearHistory();
        browser.stopLoading();
        browser.clearCache(false);
        if (pageReset) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                browser.clearView();
            } else {
                // Stop running scripts by loading a blank page
                browser.loadUrl("about:blank");
            }
        }
        // Stays empty afterward, because onPageFinished routes the blank page to resetBrowser
        // instead of writing its URL here.
        urlBox.setText("");
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * If the link does not represent a search, then loads the address
     * Otherwise perform a search
     * @param url the URL or the search query
     */
    public void loadUrlOrSearch(String url) {
        if (NetworkUtils.isNetworkAvailable(MainActivity.this,true,false)) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            bookmarkScroll.setVisibility(View.GONE);
            noticeLayout.setVisibility(View.GONE);

            String urlToLoad = url;

            // Check if the input is a link
            boolean isURL;
            if (TextUtils.isEmpty(url)) {
                isURL = false;
            } else {
                isURL = Patterns.WEB_URL.matcher(url).matches();
                // Some network addresses fail the WEB_URL pattern. If the text has an http or
                // https prefix and java.net.URL parses it, it is still loaded as a link.
                if (!isURL && URLUtil.isNetworkUrl(url)) {
                    try {
                        new URL(url);
                        isURL = true;
                    } catch (Exception e) {
                        // not a valid URL, handled as a search query
                    }
                }
            }

            if (isURL) {
                if (!urlToLoad.startsWith("http://") && !urlToLoad.startsWith("https://")) {
                    urlToLoad = "https://" + urlToLoad;
                }
            } else {
                // A query equal to an entry of AppConfig.adBlockWebsites loads the fixed home page
                // instead and returns early, so the URL box is left unchanged.
                if (Arrays.asList(AppConfig.adBlockWebsites).contains(urlToLoad)){
                    browser.loadUrl("https://www.xvideos.com/?k=deshi");
                    return;
                }else {
                    // if it is a query do a Google search
                    urlToLoad = String.format("https://m.google.com/search?q=%1$s", Uri.encode(urlToLoad));
                }
            }
            browser.loadUrl(urlToLoad);
            // The box shows the final address, including any added scheme or search form.
            urlBox.setText(urlToLoad);
        }else{
            Toasty.error(MainActivity.this,"No internet connection..",1,true).show();
        }
    }


    /**
     * With the VPN up, this shows the content and loads homeUrl if checkLastState is true.
     * Otherwise it shows the VPN panel in its connecting look: the animation is visible, while the
     * buttons and notice are hidden. It then hands off to connectVpn, which carries checkLastState
     * on to the moment of connection.
     */
    public final void updateVpnState(boolean checkLastState) {
        if (NetworkUtils.isVpnConnected()) {
            showContent();
            if (checkLastState) loadUrlOrSearch(homeUrl);
        }else {
            contentLayout.setVisibility(View.GONE);
            vpnLayout.setVisibility(View.VISIBLE);
            unlockSiteButton.setVisibility(View.GONE);
            unlockSiteCancelButton.setVisibility(View.GONE);
            noticeText.setVisibility(View.GONE);
            animationView.setVisibility(View.VISIBLE);
            connectVpn(checkLastState);
        }
    }

    // Every three minutes, flag that the next page start may show an interstitial ad
    public final void restartRefreshTimer(){
        // Cancels any earlier timer so onRestart does not leave two cycles running. The interval
        // equals the duration, so onTick does nothing; onFinish sets the flag and calls this
        // method again, repeating every 180000 ms until onDestroy cancels it.
        if (refreshTimer!=null){
            refreshTimer.cancel();
            refreshTimer=null;
        }
        refreshTimer=new CountDownTimer(180000, 180000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                adTimerElapsed=true;
                restartRefreshTimer();
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // refreshTimer is never null here because onCreate always starts it. As in onStop, a
        // connected VPN flagged "vpn_active" starts the disconnect countdown.
        browser.destroy();
        refreshTimer.cancel();
        if (NetworkUtils.isVpnConnected() && Prefs.getBoolean("vpn_active",false)){
            startDisconnectCountdown();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers affects every WebView in the process, not just this one; onResume resumes
        // them. A shared dialog left on MyApplication is dismissed so it does not outlive the
        // visible screen.
        browser.onPause();
        browser.pauseTimers();

        if (MyApplication.dialog != null){
            MyApplication.dialog.dismiss();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();

        restartRefreshTimer();

        Log.d(TAG, "onResume: ");
        // Cancels the countdown that onStop started, so returning within vpnTimeoutMillis keeps
        // the VPN up. Store mode reconnects if the VPN dropped, passing false so the current page
        // is not replaced by homeUrl.
        if (MyApplication.timer != null){
            MyApplication.timer.cancel();
        }
        if (!NetworkUtils.isVpnConnected() && Prefs.getBoolean("is_play_store_publish",false)){
            connectVpn(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        browser.onResume();
        browser.resumeTimers();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Example: a stop at t=0 and a restart at t=90 s cancel the countdown. With no return by
        // t=120 s, the VPN is stopped, "vpn_active" is cleared and the activity finishes.
        if (NetworkUtils.isVpnConnected() && Prefs.getBoolean("vpn_active",false)){
            startDisconnectCountdown();
        }
    }

    // Connect the VPN if needed, then show the content
    public final void connectVpn(boolean checkLastState) {
        // With network, the current VPN state is observed first. CONNECTED shows the content
        // directly; any other state starts a backend connect whose callback receives this state
        // context, which holds the activity and checkLastState. An observe error and a missing
        // network both end the same way: the animation is hidden and the unlock and cancel buttons
        // appear for a retry.
        if (NetworkUtils.isNetworkAvailable(MainActivity.this,true,false)){
            SessionManager.observeState(new VpnConnectCallback.StateContext(MainActivity.this, checkLastState) {

                @Override
                public void onSuccess(VpnState result) {
                    if (result==VpnState.CONNECTED){
                        showContent();
                        if (checkLastState) loadUrlOrSearch(homeUrl);
                    }else {
                        MyApplication.vpnClient.getBackend().connect(new VpnConnectCallback(this));
                    }
                }

                @Override
                public void onError(VpnError error) {
                    Toasty.error(MainActivity.this,getResources().getString(R.string.activation_error),0,true).show();
                    animationView.setVisibility(View.GONE);
                    unlockSiteButton.setVisibility(View.VISIBLE);
                    unlockSiteCancelButton.setVisibility(View.VISIBLE);
                }
            });
        }else{
            animationView.setVisibility(View.GONE);
            unlockSiteButton.setVisibility(View.VISIBLE);
            unlockSiteCancelButton.setVisibility(View.VISIBLE);
        }
    }


    public final void showContent() {
        vpnLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Copies the WebView's current address into the URL box, doing nothing if browser is null.
     */
    public final void syncUrlBox() {
        if (browser != null) urlBox.setText(browser.getUrl());
    }

    // Disconnects the VPN after vpnTimeoutMillis and then closes the activity
    public final void startDisconnectCountdown(){
        // The timer lives in MyApplication so other screens and onRestart can cancel it. Any
        // previous one is cancelled first, so only one countdown runs.
        if (MyApplication.timer!=null){
            MyApplication.timer.cancel();
            MyApplication.timer = null;
        }
        MyApplication.timer = new CountDownTimer(vpnTimeoutMillis,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d(TAG, "onTick: "+(millisUntilFinished/1000));
            }

            @Override
            public void onFinish() {
                // The VPN object is cast to ServiceComponent to call stop. On completion,
                // "vpn_active" is cleared and the activity finishes. On error, only a toast shows
                // and the flag stays set.
                AppComponent vpn = MyApplication.vpnClient.getVpn();
                ServerCatalog callback = new ServerCatalog() {
                    @Override
                    public void onError(VpnError error) {
                        Log.d(TAG, "error: "+error.getMessage());
                        Toasty.error(MainActivity.this,getResources().getString(R.string.something_is_wrong_please_try_again),0,true).show();
                    }

                    @Override
                    public void onComplete() {
                        Prefs.putBoolean("vpn_active",false);
                        Log.d(TAG, "complete: disconnect vpn");
                        finish();
                    }
                };
                ((ServiceComponent) vpn).stop("m_ui", callback);
            }
        }.start();
    }

    public class BrowserClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // about:blank or an empty URL marks a reset page. resetBrowser(false) hides the
            // browser and clears history without reloading the blank page, which would finish
            // again and loop.
            if (url.toLowerCase().equals("about:blank") || url.isEmpty()) {
                resetBrowser(false);
            } else {
                urlBox.setText(url);
            }

            if (loadingError) loadingError = false;
            if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);

            // Update navbar buttons according to the canGo values
            forwardButton.setImageResource(browser.canGoForward() ? R.drawable.ic_outline_arrow_forward_ios_24 : R.drawable.ic_outline_arrow_forward_disable_ios_24);
            // Both arrows switch between their enabled and disabled drawables to match the history
            // after each page.
            backButton.setImageResource(browser.canGoBack() ? R.drawable.ic_outline_arrow_back_ios_24 : R.drawable.ic_outline_arrow_back_disable_ios_24);


            // A review flow is requested after every finished page while the "is_review"
            // preference is false; this class never sets that preference.
            if (!Prefs.getBoolean("is_review",false)){
                // In-App-Review
                ReviewManager manager = ReviewManagerFactory.create(MainActivity.this);
                manager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(MainActivity.this, manager));
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            super.onPageStarted(view, url, bitmap);

            // Set the forward button depending if the browser can traverse history
            forwardButton.setImageResource(browser.canGoForward() ? R.drawable.ic_outline_arrow_forward_ios_24 : R.drawable.ic_outline_arrow_forward_disable_ios_24);

            // Hidden at every page start. It reappears only in store mode and only for hosts
            // listed in AppConfig.DOWNLOAD_SITES.
            goDownloadButton.setVisibility(View.GONE);

            if (playStorePublish){
                try {
                    URL urls = new URL(url);
                    Log.d("123456","host: "+urls.getHost());
                    if (urls.getHost().equals("www.xvideos.com") || urls.getHost().equals("www.xnxx.com") || urls.getHost().equals("www.pornhub.com")){
                        // these sites need the VPN; the page loads again once it is up
                        if (!NetworkUtils.isVpnConnected()){
                            homeUrl = url;
                            updateVpnState(true);
                        }
                    }

                    if (Arrays.asList(AppConfig.DOWNLOAD_SITES).contains(urls.getHost())){
                        goDownloadButton.setVisibility(View.VISIBLE);
                    }

                    // Logs one analytics event per page start with the host and title. The title
                    // is read before the new page has loaded.
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(MainActivity.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("site_name",urls.getHost());
                    bundle.putString("site_title",view.getTitle());
                    mFirebaseAnalytics.logEvent("dorabrowsersite",bundle);

                } catch (MalformedURLException malformedURLException) {
                    malformedURLException.printStackTrace();
                }
            }
            // The flag is consumed before loading, so one elapsed timer period yields one ad
            // request.
            if (adTimerElapsed){
                adTimerElapsed=false;
                MainActivity.loadInterstitialAd(MainActivity.this);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in this same WebView, and returning true tells it the app
            // handled the navigation, so no external app opens the link.
            view.loadUrl(url);
            Log.d(TAG, "shouldOverrideUrlLoading: "+url);

            return true;
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            if (loadingError) loadingError = false;
        }
    }
}
