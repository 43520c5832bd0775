package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads' RewardedAd (not served here; the app never loads one). */
public class RewardedAd {
}
