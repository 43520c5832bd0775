package app.sdk.api.client.backend;

import com.anchorfree.partner.api.BackendServer;

import java.util.concurrent.Executor;

import app.sdk.api.client.network.ActiveConnection;

/** A session's link to the backend: its sign-in token and the connection it reached. */
public final class BackendClient {
    public final Executor executor;
    public final BackendServer server;
    /**
     * Null until login succeeds, and reset to null by clear(). While it is null,
     * BackendReadyCallable refuses to connect.
     */
    public String token;
    /**
     * Set under the client's lock by BackendResultContinuation and cleared by
     * ActiveConnection.disconnect.
     */
    public ActiveConnection connection;

    public BackendClient(Executor executor, BackendServer server) {
        this.executor = executor;
        this.server = server;
    }
}
