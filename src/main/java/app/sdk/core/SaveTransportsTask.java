/*
 * Callable that replaces the stored transport list, whose first entry BackendConnectContinuation
 * connects with, then broadcasts the config change.
 */
package app.sdk.core;

import java.util.List;
import java.util.concurrent.Callable;

/** Stores the transports as JSON and announces the change. */
public final class SaveTransportsTask implements Callable<Void> {
    public final SdkConfigStore session;
    public final List<TransportConfig> transports;

    public SaveTransportsTask(SdkConfigStore session, List<TransportConfig> transports) {
        this.session = session;
        this.transports = transports;
    }

    @Override
    public Void call() {
        PrefsStorage.PrefsEditor editor = (PrefsStorage.PrefsEditor) session.storage.edit();
        editor.putString(SdkConfigStore.TRANSPORTS, session.json.toJson(transports));
        editor.apply();
        // Sent after apply has updated the in-memory prefs, so a reader in this process sees the
        // new list.
        session.notifyConfigChanged();
        return null;
    }
}
