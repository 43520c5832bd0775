/*
 * Returns the transport's state field as it is when call runs on the executing thread, not as it
 * was when the task was built.
 */
package app.sdk.core;

import java.util.concurrent.Callable;

import app.sdk.vpn.model.VpnState;
import app.sdk.vpn.remote.RemoteVpn;

public final class StateSupplier implements Callable<VpnState> {
    public final RemoteVpn transport;

    public StateSupplier(RemoteVpn transport) {
        this.transport = transport;
    }
    @Override
    public VpnState call() {
        return this.transport.state;
    }
}
