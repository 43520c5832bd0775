/*
 * Drives one session's VPN through Bolts tasks. Login stores the backend's token on the shared
 * client, connect retries the ConnectionFactory chain, and stop disconnects and then shuts the
 * tunnel down. Results and errors reach the callbacks on the UI thread.
 */
package app.sdk.core;

import android.os.Bundle;

import app.sdk.api.client.backend.BackendClient;
import app.sdk.api.client.connect.ConnectionRequest;
import app.sdk.auth.AnonymousUser;
import app.sdk.vpn.callback.ServerCatalog;
import app.sdk.vpn.callback.VpnConnectContext;
import app.sdk.vpn.model.ConnectionStatus;
import bolts.Task;

/** A session's VPN control: sign in, connect, stop. Results reach the callbacks on the callback executor. */
public final class BackendController implements SessionEventBus, AppComponent, ServiceComponent {
    public final BackendClient client;

    public BackendController(BackendClient client) {
        this.client = client;
    }

    @Override
    public void login(AnonymousUser user, VpnConnectContext<AnonymousUser> callback) {
        Task.call(() -> {
            // BackendReadyCallable needs this token; if login throws, the previous token stays.
            client.token = client.server.login(user);
            return user;
        }, client.executor).continueWith(new StateCallbackContinuation<>(callback), SdkCore.callbackExecutor);
    }

    /** Backend ready, connect, result (ConnectionFactory); one retry. */
    @SuppressWarnings("unchecked")
    public void connect(VpnConnectContext<ConnectionStatus> callback) {
        // Starts at attempt 1 of 2, so a faulted first task is rebuilt once and the second outcome
        // is final.
        Retrier.run(new ConnectionFactory(this, new ConnectionRequest(""), new Bundle()), 1, 2)
                .continueWith(new StateCallbackContinuation<>(callback), SdkCore.callbackExecutor);
    }

    @Override
    public void stop(String reason, ServerCatalog callback) {
        VpnServiceManager vpn = SdkCore.getInstance().stateProvider;
        // The tunnel is shut down only after DisconnectTask succeeds; a fault skips vpn.stop() and
        // goes straight to the callback's onError.
        Task.call(new DisconnectTask(this), client.executor)
                .onSuccessTask(task -> vpn.stop())
                .continueWith(new CompletionContinuation<>(callback), SdkCore.callbackExecutor);
    }
}
