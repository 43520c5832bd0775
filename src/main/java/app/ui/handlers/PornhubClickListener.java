/*
 * Opens a fixed site only while a VPN is connected; otherwise it asks the activity to start one
 * via updateVpnState(true). Unlike the sibling listeners, it leaves homeUrl unchanged.
 */
package app.ui.handlers;

import android.view.View;

import com.dralalin.deshivideo.Activity.MainActivity;

import app.helper.NetworkUtils;

public final class PornhubClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public PornhubClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        if (NetworkUtils.isVpnConnected()) {
            activity.loadUrlOrSearch("https://www.pornhub.com/");
        } else {
            activity.updateVpnState(true);
        }
    }
}
