/*
 * Disconnects the backend client's active connection, if there is one. It holds the client's
 * monitor so the check and the disconnect do not interleave with other code that locks the same
 * client object.
 */
package app.sdk.core;

import java.util.concurrent.Callable;

import app.sdk.api.client.network.ActiveConnection;

public final class DisconnectTask implements Callable<Void> {

    public final BackendController owner;

    public DisconnectTask(BackendController owner) {
        this.owner = owner;
    }
    @Override
    public Void call() {
        Object backLock = this.owner.client;
        synchronized (backLock) {
            ActiveConnection backend = this.owner.client.connection;
            if (backend != null) {
                backend.disconnect();
            }
            return null;
        }
    }
}
