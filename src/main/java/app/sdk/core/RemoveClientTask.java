/*
 * Callable that removes the single key sdk:config:client: plus the client id through a PrefsEditor
 * and applies it.
 */
package app.sdk.core;

import java.util.concurrent.Callable;

/** Deletes what SaveClientTask stored. */
public final class RemoveClientTask implements Callable<Void> {
    public final SdkConfigStore session;
    public final String clientId;

    public RemoveClientTask(SdkConfigStore session, String clientId) {
        this.session = session;
        this.clientId = clientId;
    }

    @Override
    public Void call() {
        PrefsStorage.PrefsEditor editor = (PrefsStorage.PrefsEditor) session.storage.edit();
        // Same key form as SaveClientTask; an id that differs from the one saved leaves that entry
        // in place.
        editor.removals.add("sdk:config:client:" + clientId);
        editor.apply();
        return null;
    }
}
