/*
 * Keeps the main activity and, on each click, passes a fixed Vimeo address to loadUrlOrSearch, as
 * the address box does.
 */
package app.ui.handlers;

import android.view.View;

import com.dralalin.deshivideo.Activity.MainActivity;

/**
 * Opens the fixed Vimeo page in the in-app browser.
 */
public final class VimeoClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public VimeoClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadUrlOrSearch("https://www.vimeo.com/");
    }
}
