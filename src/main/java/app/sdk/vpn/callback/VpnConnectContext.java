/*
 * Callback that receives a task's result, or the VpnError it failed with.
 */
package app.sdk.vpn.callback;

import app.sdk.vpn.exceptions.VpnError;

/** Result callback. */
public interface VpnConnectContext<T> {
    void onSuccess(T result);

    void onError(VpnError e);
}
