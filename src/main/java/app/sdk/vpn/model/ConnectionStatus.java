package app.sdk.vpn.model;

import java.util.List;

import app.sdk.vpn.remote.ConnectionAttemptId;

/** What a connection attempt reached: its id and the servers it uses. */
public final class ConnectionStatus {
    public final ConnectionAttemptId attemptId;
    public final List<ServerConnection> connections;

    /**
     * Keeps the list as given; RemoteVpn builds it with one entry for the credentials' server.
     */
    public ConnectionStatus(ConnectionAttemptId attemptId, List<ServerConnection> connections) {
        this.attemptId = attemptId;
        this.connections = connections;
    }
}
