/*
 * Opens the URL from the fun_time_url string resource, going through the VPN first when none is
 * connected.
 */
package app.ui.handlers;

import android.view.View;

import com.dralalin.deshivideo.Activity.MainActivity;
import com.dralalin.deshivideo.R;

import app.helper.NetworkUtils;

public final class IpAddressClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public IpAddressClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        // homeUrl is set before the VPN check, so the same URL is at hand to load once a VPN
        // connection completes.
        activity.homeUrl = activity.getString(R.string.fun_time_url);
        if (NetworkUtils.isVpnConnected()) {
            activity.loadUrlOrSearch(activity.homeUrl);
        } else {
            activity.updateVpnState(true);
        }
    }
}
