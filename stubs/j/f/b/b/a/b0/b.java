package j.f.b.b.a.b0;

/** Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (not served here). */
public abstract class b {

    public void onAdLoaded(a ad) {
    }
}
