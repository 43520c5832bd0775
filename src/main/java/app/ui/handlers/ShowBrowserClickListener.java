/*
 * Starts the VPN from the unlock prompt. It hides the prompt's buttons and notice and shows the
 * progress animation.
 */
package app.ui.handlers;

import android.view.View;

import com.dralalin.deshivideo.Activity.MainActivity;

public final class ShowBrowserClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ShowBrowserClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.unlockSiteButton.setVisibility(View.GONE);
        activity.unlockSiteCancelButton.setVisibility(View.GONE);
        activity.noticeText.setVisibility(View.GONE);
        activity.animationView.setVisibility(View.VISIBLE);
        // VpnStatusCallback.onError restores the buttons and hides the animation if connecting
        // fails; true asks for the home URL to be loaded on success.
        activity.connectVpn(true);
    }
}
