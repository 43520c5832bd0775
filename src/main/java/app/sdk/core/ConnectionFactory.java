/*
 * For each retry attempt, builds a background task chain: wait for the backend client to be ready,
 * connect with the stored request and extras, then map the backend result.
 */
package app.sdk.core;

import android.os.Bundle;

import app.sdk.api.client.backend.BackendClient;
import app.sdk.api.client.backend.BackendConnectContinuation;
import app.sdk.api.client.backend.BackendReadyCallable;
import app.sdk.api.client.backend.BackendResultContinuation;
import app.sdk.api.client.connect.ConnectionRequest;
import bolts.Task;

public final class ConnectionFactory implements Retrier.TaskFactory {

    public final BackendController backend;
    public final ConnectionRequest config;
    public final Bundle extras;

    public ConnectionFactory(BackendController backend, ConnectionRequest config, Bundle extras) {
        this.backend = backend;
        this.config = config;
        this.extras = extras;
    }

    @Override
    public Task create(int attempt) {
        BackendClient backendImpl = backend.client;
        // The attempt number is not used, so every retry builds the same chain. onSuccess steps
        // run only when the step before them succeeded, so a failure skips them and faults the
        // returned task; both continuations run on the client's executor.
        return Task.callInBackground(new BackendReadyCallable(backendImpl))
                .onSuccessTask(new BackendConnectContinuation(backendImpl, config, extras), backendImpl.executor, null)
                .onSuccess(new BackendResultContinuation(backendImpl), backendImpl.executor, null);
    }
}
