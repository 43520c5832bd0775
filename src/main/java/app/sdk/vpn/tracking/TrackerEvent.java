/*
 * Base for tracked events: a fixed name plus a Bundle of fields that each subclass builds.
 */
package app.sdk.vpn.tracking;

import android.os.Bundle;

public abstract class TrackerEvent {
    public final String name;

    protected TrackerEvent(String name) {
        this.name = name;
    }

    public abstract Bundle toBundle();
}
