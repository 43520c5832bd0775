/*
 * Holds the address of one server a connection attempt uses, read back through its getter.
 */
package app.sdk.vpn.model;

public final class ServerConnection {
    private final String serverIp;

    public ServerConnection(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getServerIp() {
        return serverIp;
    }
}
