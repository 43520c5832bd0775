/*
 * Runs VPN state reads and tunnel shutdown as tasks on its executor; SdkCore passes its
 * single-thread executor, so they run in the order they were submitted.
 */
package app.sdk.core;

import java.util.concurrent.Executor;

import app.sdk.vpn.model.VpnState;
import app.sdk.vpn.remote.RemoteVpn;
import bolts.Task;

/** The state provider: answers the VPN's state and shuts its tunnel down. */
public final class VpnServiceManager {
    public final RemoteVpn service;
    public final Executor executor;

    public VpnServiceManager(RemoteVpn service, Executor executor) {
        this.service = service;
        this.executor = executor;
    }

    public Task<VpnState> getState() {
        return Task.call(new StateSupplier(service), executor);
    }

    /**
     * BackendController.stop chains this after DisconnectTask.
     */
    public Task<Void> stop() {
        return Task.call(new ShutdownTask(this), executor);
    }
}
