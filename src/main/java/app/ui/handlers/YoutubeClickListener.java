/*
 * Click listener that always opens a fixed site home page through loadUrlOrSearch, with no VPN
 * check.
 */
package app.ui.handlers;

import android.view.View;

import com.dralalin.deshivideo.Activity.MainActivity;

public final class YoutubeClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public YoutubeClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadUrlOrSearch("https://www.youtube.com/");
    }
}
