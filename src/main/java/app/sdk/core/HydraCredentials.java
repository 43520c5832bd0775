package app.sdk.core;

/** The backend's answer to a credentials request, and the server it names. */
public final class HydraCredentials {
    /**
     * Kept as the backend returned it; serverIp names the server.
     */
    public final String credentialsResponse;
    public final String serverIp;

    public HydraCredentials(String credentialsResponse, String serverIp) {
        this.credentialsResponse = credentialsResponse;
        this.serverIp = serverIp;
    }
}
