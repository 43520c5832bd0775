package j.f.b.b.a;

/** Stand-in for Google Mobile Ads' AdRequest and its builder (not served here): carries nothing. */
public class f {

    public f(a builder) {
    }

    public static class a {
    }
}
