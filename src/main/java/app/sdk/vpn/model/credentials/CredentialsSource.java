package app.sdk.vpn.model.credentials;

/** Marks where a transport gets its credentials from. */
public interface CredentialsSource {
}
