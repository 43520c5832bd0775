/*
 * Callback for tasks that end with no result: success or a VpnError.
 */
package app.sdk.vpn.callback;

import app.sdk.vpn.exceptions.VpnError;

/** Completion callback. */
public interface ServerCatalog {
    void onComplete();

    void onError(VpnError e);
}
