package com.google.android.gms.ads.interstitial;

/** Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (not served here). */
public abstract class InterstitialAdLoadCallback {

    /**
     * Lacks the real onAdFailedToLoad.
     */
    public void onAdLoaded(InterstitialAd ad) {
    }
}
