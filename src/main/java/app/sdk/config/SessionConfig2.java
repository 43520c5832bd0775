package app.sdk.config;

/**
 * A session's configuration, as SessionHolder keeps it.
 */
public class SessionConfig2 {
}
