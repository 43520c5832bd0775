package app.sdk.vpn;

import android.os.Bundle;

import app.sdk.core.HydraCredentials;
import app.sdk.vpn.remote.RemoteVpn;

/** A VPN tunnel: start it with the backend's credentials, close it to stop. */
public interface VpnTransport {
    void start(RemoteVpn vpn, HydraCredentials credentials, Bundle extras);

    /**
     * Stops the tunnel that start opened.
     */
    void close();
}
