/*
 * Click listener that calls the activity's resetBrowser with true.
 */
package app.ui.handlers;

import android.view.View;

import com.dralalin.deshivideo.Activity.MainActivity;

public final class ToggleBarClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ToggleBarClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.resetBrowser(true);
    }
}
