/*
 * Turns the session's sign-in token, the previous task's result, into a running tunnel. The
 * backend trades the token and the request for credentials. The VPN then starts with a tunnel from
 * the first stored transport's factory.
 */
package app.sdk.api.client.backend;

import android.os.Bundle;

import app.sdk.api.client.connect.ConnectionRequest;
import app.sdk.core.HydraCredentials;
import app.sdk.core.SdkCore;
import app.sdk.core.TransportConfig;
import app.sdk.vpn.model.ConnectionStatus;
import bolts.Continuation;
import bolts.Task;

/** Gets credentials for the token and starts the first stored transport's tunnel with them. */
public final class BackendConnectContinuation implements Continuation<String, Task<ConnectionStatus>> {
    public final BackendClient client;
    public final ConnectionRequest config;
    public final Bundle extras;

    public BackendConnectContinuation(BackendClient client, ConnectionRequest config, Bundle extras) {
        this.client = client;
        this.config = config;
        this.extras = extras;
    }

    @Override
    public Task<ConnectionStatus> then(Task<String> task) throws Exception {
        SdkCore core = SdkCore.getInstance();
        // Only index 0 is used; with no transports stored the list is empty, get throws, and the
        // task faults.
        TransportConfig transport = core.configStore.transports().get(0);
        HydraCredentials credentials = client.server.credentials(task.getResult(), config);
        return Task.forResult(core.remoteVpn.start(transport.getTransport().create(), credentials, extras));
    }
}
