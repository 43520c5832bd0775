package app.ui.handlers;

import android.view.View;

import com.dralalin.deshivideo.Activity.MainActivity;

import app.helper.NetworkUtils;

/**
 * Stores the address as home first so it can be loaded once a connection is made.
 */
public final class IpAddressClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public IpAddressClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.homeUrl = "http://203.0.113.10";
        // Without a connection, the unlock prompt is shown instead of loading.
        if (NetworkUtils.isVpnConnected()) {
            activity.loadUrlOrSearch("http://203.0.113.10");
        } else {
            activity.updateVpnState(true);
        }
    }
}
