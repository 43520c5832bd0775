/*
 * Opens a fixed site, starting the VPN first when none is connected.
 */
package app.ui.handlers;

import android.view.View;

import com.dralalin.deshivideo.Activity.MainActivity;

import app.helper.NetworkUtils;

public final class XnxxClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public XnxxClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        // homeUrl is stored before the check so the same address can be loaded once the VPN
        // connects.
        activity.homeUrl = "https://www.xnxx.com/";
        if (NetworkUtils.isVpnConnected()) {
            activity.loadUrlOrSearch("https://www.xnxx.com/");
        } else {
            activity.updateVpnState(true);
        }
    }
}
