/*
 * Lists the three states the VPN can be in; RemoteVpn begins at IDLE.
 */
package app.sdk.vpn.model;

public enum VpnState {
    IDLE, CONNECTED, PAUSED
}
