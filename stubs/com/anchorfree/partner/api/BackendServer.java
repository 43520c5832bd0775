package com.anchorfree.partner.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

import app.sdk.api.client.connect.ConnectionRequest;
import app.sdk.auth.AnonymousUser;
import app.sdk.core.HydraCredentials;
import app.sdk.core.SdkCore;
import app.sdk.vpn.exceptions.VpnError;
import app.sdk.vpn.model.credentials.CredentialsSource;

/**
 * Plain stand-in for the VPN backend, the sign-in and credentials server (none is reachable here).
 * It answers at once, and fails with a VpnError, as a server call would, when the device has no
 * network. It never calls the backend URL.
 */
public final class BackendServer implements CredentialsSource {
    public final ClientInfo clientInfo;

    public BackendServer(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    /** A sign-in token for the user under the client's carrier. */
    public String login(AnonymousUser user) throws VpnError {
        requireNetwork();
        return clientInfo.carrierId + ":" + user.name + ":" + UUID.randomUUID();
    }

    /** Credentials for a server at a documentation address (192.0.2.1). */
    public HydraCredentials credentials(String token, ConnectionRequest request) throws VpnError {
        requireNetwork();
        return new HydraCredentials("{\"token\":\"" + token + "\",\"location\":\"" + request.location + "\"}", "192.0.2.1");
    }

    static void requireNetwork() throws VpnError {
        ConnectivityManager manager = (ConnectivityManager) SdkCore.getInstance().context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            throw new VpnError("NoNetwork");
        }
    }
}
