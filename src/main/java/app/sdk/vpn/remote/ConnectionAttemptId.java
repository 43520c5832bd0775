/*
 * Identifies one connection attempt by an id string and a time; RemoteVpn.start fills them from a
 * random UUID and the clock in milliseconds.
 */
package app.sdk.vpn.remote;

public final class ConnectionAttemptId {
    public static final ConnectionAttemptId NULL = new ConnectionAttemptId("", 0L);
    public final String id;
    public final long time;

    public ConnectionAttemptId(String id, long time) {
        this.id = id;
        this.time = time;
    }
}
