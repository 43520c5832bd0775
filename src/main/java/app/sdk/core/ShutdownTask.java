/*
 * Closes the connection held by the manager's service; both the service and its connection must be
 * set before this task runs.
 */
package app.sdk.core;

import java.util.concurrent.Callable;

public final class ShutdownTask implements Callable<Void> {
    public final VpnServiceManager owner;

    public ShutdownTask(VpnServiceManager owner) {
        this.owner = owner;
    }

    @Override
    public Void call() {
        owner.service.connection.close();
        return null;
    }
}
