/*
 * Signs a user in and reports the user back through a callback.
 */
package app.sdk.core;

import app.sdk.auth.AnonymousUser;
import app.sdk.vpn.callback.VpnConnectContext;

public interface SessionEventBus {
    void login(AnonymousUser user, VpnConnectContext<AnonymousUser> callback);
}
