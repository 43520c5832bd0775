package app.sdk.protocol;

import app.sdk.config.SessionConfig2;

/**
 * DEFAULTS is one shared instance for every session that starts from it.
 */
public final class ProtocolConstants {

    /** The configuration a session starts from. */
    public static final SessionConfig2 DEFAULTS = new SessionConfig2();
}
