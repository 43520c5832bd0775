package j.f.b.b.a.b0;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import j.f.b.b.a.f;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (not served here): loads at once and fetches
 * nothing; show() covers the activity with a blank full-screen dialog.
 */
public class a {

    public static void a(Context context, String adUnitId, f request, b callback) {
        callback.onAdLoaded(new a());
    }

    public void show(Activity activity) {
        new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).show();
    }
}
