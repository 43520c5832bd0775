package app.sdk.api.client.backend;

import java.util.concurrent.Callable;

import app.sdk.vpn.exceptions.VpnError;

/** The backend is ready once the session has signed in: gives its token. */
public final class BackendReadyCallable implements Callable<String> {
    public final BackendClient client;

    public BackendReadyCallable(BackendClient client) {
        this.client = client;
    }

    @Override
    public String call() throws VpnError {
        // No token means login has not run or clear() reset it. The task fails with NotAuthorized
        // instead of connecting.
        if (client.token == null) {
            throw new VpnError("NotAuthorized");
        }
        return client.token;
    }
}
