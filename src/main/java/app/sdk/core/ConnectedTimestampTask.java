/*
 * Saves the connection timestamp as a long under a fixed key in the store's key-value storage.
 */
package app.sdk.core;

import java.util.concurrent.Callable;

public final class ConnectedTimestampTask implements Callable<Void> {
    public final SdkConfigStore session;
    public final long connectedAt;

    public ConnectedTimestampTask(SdkConfigStore session, long connectedAt) {
        this.session = session;
        this.connectedAt = connectedAt;
    }

    @Override
    public Void call() {
        KeyValueStorage prefs = session.storage;
        KeyValueStorage.Editor editor = prefs.edit();
        String key = "sdk:config:manual:connected-ts";
        // The long goes straight into the editor's values map, so the cast must hold or call
        // throws ClassCastException.
        PrefsStorage.PrefsEditor impl = (PrefsStorage.PrefsEditor) editor;
        impl.values.put(key, connectedAt);
        impl.apply();
        return null;
    }
}
