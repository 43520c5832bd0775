package app.sdk.vpn.tracking;

import app.sdk.vpn.log.ProtocolConstants;

/** Where tracked events go; by default into the log. */
public final class Tracking {

    public interface Tracker {
        void track(TrackerEvent event);
    }

    /**
     * Static and writable so that tests or the app can send events somewhere else.
     */
    public static Tracker tracker = event -> ProtocolConstants.delegate.info("Tracking", event.name + " " + event.toBundle());
}
