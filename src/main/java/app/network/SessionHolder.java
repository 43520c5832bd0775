/*
 * Holds a session configuration given at construction in a public final field. The monitor
 * argument is accepted but not stored.
 */
package app.network;

import app.sdk.config.SessionConfig2;
import app.sdk.protocol.ProtocolConstants;

public class SessionHolder {
    public final SessionConfig2 config;

    public SessionHolder(SessionConfig2 value, NetworkMonitor monitor) {
        @SuppressWarnings("unused") Object defaults = ProtocolConstants.DEFAULTS;
        config = value;
    }
}
