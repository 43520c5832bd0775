/*
 * After a connect succeeds, records on the client that a connection is active and stores the
 * attempt's time as the connected timestamp, passing the status on unchanged.
 */
package app.sdk.api.client.backend;

import app.sdk.api.client.network.ActiveConnection;
import app.sdk.core.ConnectedTimestampTask;
import app.sdk.core.SdkCore;
import app.sdk.vpn.model.ConnectionStatus;
import bolts.Continuation;
import bolts.Task;

/** Keeps the connection reached and stores when it was made. */
public final class BackendResultContinuation implements Continuation<ConnectionStatus, ConnectionStatus> {
    public final BackendClient client;

    public BackendResultContinuation(BackendClient client) {
        this.client = client;
    }

    @Override
    public ConnectionStatus then(Task<ConnectionStatus> task) {
        ConnectionStatus status = task.getResult();
        // The swap is made under the client's monitor.
        synchronized (client) {
            client.connection = new ActiveConnection(client);
        }
        // Called directly, so the timestamp task finishes on this thread before the status is
        // returned.
        new ConnectedTimestampTask(SdkCore.getInstance().configStore, status.attemptId.time).call();
        return status;
    }
}
