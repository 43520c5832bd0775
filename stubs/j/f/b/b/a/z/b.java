package j.f.b.b.a.z;

/** Stand-in for Google Mobile Ads' InitializationStatus (not served here): carries nothing. */
public class b {
}
