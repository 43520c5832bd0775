package j.b;

import com.anchorfree.partner.api.BackendServer;
import com.anchorfree.sdk.Tunnel;

import app.sdk.core.TransportConfig;
import app.sdk.vpn.model.spec.ClassSpec;

/**
 * Stand-in for the vendor's static helpers (obfuscated, not served). n, w and x name the VPN
 * transports: one proprietary and OpenVPN over TCP and UDP, all running the tunnel stand-in with
 * the backend stand-in's credentials.
 */
public final class a {

    public static TransportConfig n() {
        return transport("hydra");
    }

    public static TransportConfig w() {
        return transport("openvpn_tcp");
    }

    public static TransportConfig x() {
        return transport("openvpn_udp");
    }

    private static TransportConfig transport(String name) {
        return new TransportConfig(name, new ClassSpec<>(Tunnel.class), new ClassSpec<>(BackendServer.class));
    }
}
