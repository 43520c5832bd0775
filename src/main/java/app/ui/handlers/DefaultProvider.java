/*
 * Stateless singleton implementation of p_2, exposed only through INSTANCE.
 */
package app.ui.handlers;

public final class DefaultProvider implements j.f.b.b.a.p_2 {

    public static final DefaultProvider INSTANCE = new DefaultProvider();
}
