/*
 * Keeps the main activity and, on each click, hands it a fixed Facebook address through
 * loadUrlOrSearch, as the address box does.
 */
package app.ui.handlers;

import android.view.View;

import com.dralalin.deshivideo.Activity.MainActivity;

/**
 * Opens the fixed Facebook page in the in-app browser.
 */
public final class FacebookClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public FacebookClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadUrlOrSearch("https://www.facebook.com/");
    }
}
