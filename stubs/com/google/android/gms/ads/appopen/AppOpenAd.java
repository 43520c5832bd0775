package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for Google Mobile Ads' AppOpenAd (not served here): loads at once and fetches nothing;
 * show() covers the activity with a blank full-screen dialog, and closing it reports the ad closed.
 */
public class AppOpenAd {

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        // Always succeeds; real loading is asynchronous and can fail.
        callback.onAdLoaded(new AppOpenAd());
    }

    public void show(Activity activity, DialogInterface.OnDismissListener onClosed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setOnDismissListener(onClosed);
        dialog.show();
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);
    }
}
