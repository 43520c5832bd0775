/*
 * Handles the VPN toggle on the main activity. If the VPN is up and marked active, it stops the
 * VPN and VpnConnectionCallback finishes the activity on success; otherwise it finishes the
 * activity directly.
 */
package app.ui.handlers;

import android.view.View;

import com.dralalin.deshivideo.Activity.MainActivity;
import com.dralalin.deshivideo.MyApplication;
import com.pixplicity.easyprefs.library.Prefs;

import app.helper.NetworkUtils;
import app.sdk.core.AppComponent;
import app.sdk.core.ServiceComponent;

public final class VpnToggleClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public VpnToggleClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        // Both checks must pass; a stored flag without a connected VPN just finishes the activity.
        if (NetworkUtils.isVpnConnected() && Prefs.getBoolean("vpn_active", false)) {
            // The session store is cast to ServiceComponent to reach stop; a store of another type
            // would throw ClassCastException.
            AppComponent component = MyApplication.vpnClient.getSessionStore();
            VpnConnectionCallback callback = new VpnConnectionCallback(activity);
            ((ServiceComponent) component).stop("m_ui", callback);
        } else {
            activity.finish();
        }
    }
}
