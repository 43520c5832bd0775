/*
 * Opens a fixed site, starting the VPN first when none is connected.
 */
package app.ui.handlers;

import android.view.View;

import com.dralalin.deshivideo.Activity.MainActivity;

import app.helper.NetworkUtils;

public final class MovieDomClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MovieDomClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        // homeUrl is stored before the check so that, if the VPN must be started, the same address
        // can be loaded after connecting.
        activity.homeUrl = "http://moviedom.live/";
        if (NetworkUtils.isVpnConnected()) {
            activity.loadUrlOrSearch("http://moviedom.live/");
        } else {
            activity.updateVpnState(true);
        }
    }
}
