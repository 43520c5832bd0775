/*
 * Click listener that asks the main activity to show its content view again.
 */
package app.ui.handlers;

import android.view.View;

import com.dralalin.deshivideo.Activity.MainActivity;

public final class RefreshClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public RefreshClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.showContent();
    }
}
