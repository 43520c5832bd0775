package app.ui.handlers;

import com.dralalin.deshivideo.Activity.MainActivity;

import app.sdk.vpn.model.ConnectionStatus;
import app.sdk.vpn.callback.VpnConnectContext;
import app.sdk.vpn.exceptions.VpnError;
import app.sdk.vpn.model.VpnState;

/**
 * Result of the VPN client's connect, started from MainActivity's state callback; it hands the
 * outcome to VpnStatusCallback, which reads the screen and the home-load choice from that callback.
 */
public class VpnConnectCallback implements VpnConnectContext<ConnectionStatus> {

    /**
     * MainActivity's VPN-state callback: the screen, and whether homeUrl loads once connected.
     */
    public abstract static class StateContext implements VpnConnectContext<VpnState> {

        public final MainActivity activity;
        public final boolean loadHomeUrl;

        public StateContext(MainActivity activity, boolean loadHomeUrl) {
            this.activity = activity;
            this.loadHomeUrl = loadHomeUrl;
        }
    }

    public final StateContext connectContext;

    public VpnConnectCallback(StateContext connectContext) {
        this.connectContext = connectContext;
    }

    @Override
    public void onSuccess(ConnectionStatus status) {
        // A success is passed on as a completion; the status is not used, and VpnStatusCallback
        // reads what it needs through this object.
        new VpnStatusCallback(this).onComplete();
    }

    @Override
    public void onError(VpnError error) {
        // Errors go to the same VpnStatusCallback, so both outcomes are handled in one place.
        new VpnStatusCallback(this).onError(error);
    }
}
