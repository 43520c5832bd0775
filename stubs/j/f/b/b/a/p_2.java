package j.f.b.b.a;

/** Stand-in for a Google Mobile Ads listener interface (not served here; its method is unknown). */
public interface p_2 {
}
