package com.anchorfree.sdk;

import android.os.Bundle;

import app.sdk.core.HydraCredentials;
import app.sdk.core.VpnStateEvent;
import app.sdk.vpn.VpnTransport;
import app.sdk.vpn.model.VpnState;
import app.sdk.vpn.remote.RemoteVpn;

/**
 * Plain stand-in for the VPN tunnel (a device; none here) behind every transport: start makes the
 * state CONNECTED and posts it on the bus, close makes it IDLE and posts that. Nothing is routed.
 */
public final class Tunnel implements VpnTransport {
    private RemoteVpn vpn;

    @Override
    public void start(RemoteVpn vpn, HydraCredentials credentials, Bundle extras) {
        this.vpn = vpn;
        set(VpnState.CONNECTED);
    }

    @Override
    public void close() {
        set(VpnState.IDLE);
    }

    private void set(VpnState state) {
        vpn.state = state;
        vpn.bus.post(new VpnStateEvent(state));
    }
}
