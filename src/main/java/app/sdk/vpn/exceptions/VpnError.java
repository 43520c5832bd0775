package app.sdk.vpn.exceptions;

/** The one error the SDK reports; its message is the name it is tracked under. */
public class VpnError extends Exception {

    public VpnError(String name) {
        super(name);
    }

    /** The error itself, or one named after another exception's class. */
    public static VpnError of(Exception e) {
        // A VpnError passes through unchanged. Any other exception becomes one named after its
        // class, for example IOException, with the original as cause.
        return e instanceof VpnError ? (VpnError) e : (VpnError) new VpnError(e.getClass().getSimpleName()).initCause(e);
    }

    public String toTrackerName() {
        return getMessage();
    }
}
