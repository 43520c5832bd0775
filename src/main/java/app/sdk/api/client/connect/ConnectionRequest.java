package app.sdk.api.client.connect;

/** Where to connect; an empty location is the backend's choice. */
public final class ConnectionRequest {
    /**
     * BackendController.connect always passes an empty location.
     */
    public final String location;

    public ConnectionRequest(String location) {
        this.location = location;
    }
}
