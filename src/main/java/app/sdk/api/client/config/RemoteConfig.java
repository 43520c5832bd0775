package app.sdk.api.client.config;

/** The remote config as the source sent it. */
public final class RemoteConfig {
    /**
     * The raw body, unparsed; RemoteConfigHandler stores it as given.
     */
    public final String body;

    public RemoteConfig(String body) {
        this.body = body;
    }
}
