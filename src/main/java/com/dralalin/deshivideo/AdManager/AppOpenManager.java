/*
 * Registers for activity lifecycle callbacks when constructed and requests an app-open ad at once.
 * A count of started activities shows when the app comes to the front: only a start that raises it
 * from zero may show the ad. When the shown ad is dismissed it is dropped and a new one is
 * requested, so each loaded ad is shown at most once.
 */
package com.dralalin.deshivideo.AdManager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Keeps one app-open ad loaded and shows it when the app comes to the front (its first activity
 * starts); once the ad is closed, the next one is loaded.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private final Application application;
    public AppOpenAd appOpenAd;
    public boolean isShowingAd;
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped; zero means no activity is
     * visible.
     */
    private int startedActivities;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        AppOpenAd.load(application, AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment tests the old value and always raises the count, even with no ad
        // ready: a first start goes 0 to 1 and may show, a second goes 1 to 2 and does not.
        if (startedActivities++ == 0 && appOpenAd != null && !isShowingAd) {
            // Set before show so a start arriving while the ad is up cannot show it again.
            isShowingAd = true;
            appOpenAd.show(activity, dialog -> {
                isShowingAd = false;
                // Clearing the ad before fetchAd means the next front-of-app start shows nothing
                // until the new load arrives.
                appOpenAd = null;
                fetchAd();
            });
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
