package app.sdk.api.client.network;

import app.sdk.api.client.backend.BackendClient;

/** The connection a session reached; disconnecting forgets it. */
public final class ActiveConnection {
    public final BackendClient client;

    public ActiveConnection(BackendClient client) {
        this.client = client;
    }

    public void disconnect() {
        // Clears the client's field even if it already points to a newer connection.
        client.connection = null;
    }
}
