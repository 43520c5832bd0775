/*
 * Keeps the main activity and, on each click, passes it a fixed Dailymotion address through
 * loadUrlOrSearch, the same path the address box takes.
 */
package app.ui.handlers;

import android.view.View;

import com.dralalin.deshivideo.Activity.MainActivity;

/**
 * Opens the fixed Dailymotion page in the in-app browser.
 */
public final class DailymotionClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public DailymotionClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.loadUrlOrSearch("https://www.dailymotion.com/");
    }
}
