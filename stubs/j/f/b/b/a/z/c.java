package j.f.b.b.a.z;

/** Stand-in for Google Mobile Ads' OnInitializationCompleteListener (not served here). */
public interface c {

    void a(b status);
}
