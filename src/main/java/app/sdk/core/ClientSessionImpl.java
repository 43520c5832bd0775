/*
 * One client's session: every accessor returns the same BackendController, built over a client
 * that uses the SDK core's executor.
 */
package app.sdk.core;

import com.anchorfree.partner.api.BackendServer;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.UnifiedSDKConfig;

import app.sdk.api.client.backend.BackendClient;

/** One client's session: all its parts are its backend controller. */
public final class ClientSessionImpl implements ClientSession {
    public final BackendController backend;

    public ClientSessionImpl(ClientInfo clientInfo, UnifiedSDKConfig config) {
        // The client info builds the backend server; the core's single-thread executor runs the
        // backend calls.
        backend = new BackendController(new BackendClient(SdkCore.getInstance().executor, new BackendServer(clientInfo)));
    }

    @Override
    public SessionEventBus getEvents() {
        return backend;
    }

    @Override
    public BackendController getBackend() {
        return backend;
    }

    @Override
    public AppComponent getSessionStore() {
        return backend;
    }

    @Override
    public AppComponent getVpn() {
        return backend;
    }

    /** Forgets the sign-in. */
    @Override
    public void clear() {
        // Only the token is dropped; a connection stored on the client is kept.
        backend.client.token = null;
    }
}
