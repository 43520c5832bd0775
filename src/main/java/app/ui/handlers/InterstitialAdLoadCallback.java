package app.ui.handlers;

import com.dralalin.deshivideo.Activity.MainActivity;

/**
 * Keeps the loaded interstitial in the activity and shows it at once.
 */
public final class InterstitialAdLoadCallback extends j.f.b.b.a.b0.b {

    public final MainActivity activity;

    public InterstitialAdLoadCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onAdLoaded(j.f.b.b.a.b0.a ad) {
        activity.interstitialAd = ad;
        ad.show(activity);
    }
}
