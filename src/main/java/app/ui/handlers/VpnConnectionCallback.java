/*
 * Receives the result of stopping the VPN from VpnToggleClickListener. On failure it shows an
 * error toast and leaves the activity open; on success it clears the vpn_active flag and finishes.
 */
package app.ui.handlers;

import com.dralalin.deshivideo.Activity.MainActivity;
import com.dralalin.deshivideo.R;
import com.pixplicity.easyprefs.library.Prefs;

import app.sdk.vpn.callback.ServerCatalog;
import app.sdk.vpn.exceptions.VpnError;
import es.dmoral.toasty.Toasty;

public class VpnConnectionCallback implements ServerCatalog {

    public final MainActivity activity;

    public VpnConnectionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(VpnError vpnError) {
        Toasty.error(activity, activity.getResources().getString(R.string.deactivation_error), 0, true).show();
    }

    @Override
    public void onComplete() {
        // The flag is cleared before finishing, so a later toggle does not try to stop an already
        // stopped VPN.
        Prefs.putBoolean("vpn_active", false);
        activity.finish();
    }
}
