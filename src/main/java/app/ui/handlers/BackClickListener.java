/*
 * Back-button handler for the main activity's browser.
 */
package app.ui.handlers;

import android.view.View;

import com.dralalin.deshivideo.Activity.MainActivity;

public final class BackClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public BackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final MainActivity mainActivity = this.activity;
        if (mainActivity.browser.canGoBack()) {
            mainActivity.browser.goBack();
            // Resyncs the URL box so it shows the page just stepped back to; the step is skipped
            // when there is no history to go back to.
            mainActivity.syncUrlBox();
        }
    }
}
