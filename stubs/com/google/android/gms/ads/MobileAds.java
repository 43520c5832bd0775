package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for Google Mobile Ads' MobileAds (not served here): initialising fetches nothing and
 * calls the listener back at once, keeping it in initialized.
 */
public final class MobileAds {

    public static OnInitializationCompleteListener initialized;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = listener;
        // The real SDK calls back later, not inline.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
