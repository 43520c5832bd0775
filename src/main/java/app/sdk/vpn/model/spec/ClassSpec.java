package app.sdk.vpn.model.spec;

/** A class named in stored config, created when needed. */
public final class ClassSpec<T> {
    public final String type;

    public ClassSpec(Class<? extends T> type) {
        this.type = type.getName();
    }

    @SuppressWarnings("unchecked")
    public T create() throws Exception {
        // The named class needs a no-argument constructor; any lookup or build failure goes to the
        // caller.
        return (T) Class.forName(type).getDeclaredConstructor().newInstance();
    }
}
