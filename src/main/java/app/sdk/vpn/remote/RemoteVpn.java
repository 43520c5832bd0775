/*
 * Tracks the VPN on the app side. start records the tunnel and a new attempt status, then hands
 * control to the tunnel. requestConnectionStatus gives that status back only while state is
 * CONNECTED. state is only read here, so whatever drives the tunnel must set it; the tests assign
 * it directly.
 */
package app.sdk.vpn.remote;

import android.os.Bundle;

import java.util.Collections;
import java.util.UUID;

import app.sdk.core.EventBus;
import app.sdk.core.HydraCredentials;
import app.sdk.vpn.VpnTransport;
import app.sdk.vpn.callback.VpnConnectContext;
import app.sdk.vpn.exceptions.VpnError;
import app.sdk.vpn.model.ConnectionStatus;
import app.sdk.vpn.model.ServerConnection;
import app.sdk.vpn.model.VpnState;

/** The VPN as the app sees it: its state, the tunnel that runs and the status of the attempt that started it. */
public final class RemoteVpn {
    /**
     * Volatile so a state written on one thread is seen by requestConnectionStatus on another.
     */
    public volatile VpnState state = VpnState.IDLE;
    public final EventBus bus;
    public VpnTransport connection;
    public ConnectionStatus status;

    public RemoteVpn(EventBus bus) {
        this.bus = bus;
    }

    public ConnectionStatus start(VpnTransport tunnel, HydraCredentials credentials, Bundle extras) {
        connection = tunnel;
        // Built before tunnel.start so the tunnel, which is passed this object, can already read
        // the new attempt; its single server is the credentials' serverIp.
        status = new ConnectionStatus(new ConnectionAttemptId(UUID.randomUUID().toString(), System.currentTimeMillis()),
                Collections.singletonList(new ServerConnection(credentials.serverIp)));
        tunnel.start(this, credentials, extras);
        return status;
    }

    public void requestConnectionStatus(VpnConnectContext<ConnectionStatus> callback) {
        // Every other state, PAUSED included, yields a NotConnected error, even when status still
        // holds an earlier attempt.
        if (state == VpnState.CONNECTED) {
            callback.onSuccess(status);
        } else {
            callback.onError(new VpnError("NotConnected"));
        }
    }
}
