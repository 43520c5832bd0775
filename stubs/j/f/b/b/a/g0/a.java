package j.f.b.b.a.g0;

/** Stand-in for Google Mobile Ads' RewardedAd (not served here; the app never loads one). */
public class a {
}
