/*
 * Keeps the main activity and, on each click, hands it a fixed Soundcloud address through
 * loadUrlOrSearch, the path the address box uses.
 */
package app.ui.handlers;

import android.view.View;

import com.dralalin.deshivideo.Activity.MainActivity;

/**
 * Opens the fixed Soundcloud page in the in-app browser.
 */
public final class SoundcloudClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SoundcloudClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadUrlOrSearch("https://www.soundcloud.com/");
    }
}
