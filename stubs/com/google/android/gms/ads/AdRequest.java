package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest and its builder (not served here): carries nothing. */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
