package app.ui.handlers;

import com.dralalin.deshivideo.Activity.MainActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Keeps the loaded interstitial in the activity and shows it at once.
 */
public final class InterstitialAdLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {

    public final MainActivity activity;

    public InterstitialAdLoadCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        // Kept in the activity before showing, so the ad stays reachable while it is on screen.
        activity.interstitialAd = ad;
        ad.show(activity);
    }
}
