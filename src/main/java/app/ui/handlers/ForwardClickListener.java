/*
 * Forward-button handler for the main activity's browser.
 */
package app.ui.handlers;

import android.view.View;

import com.dralalin.deshivideo.Activity.MainActivity;

public final class ForwardClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ForwardClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final MainActivity mainActivity = this.activity;
        if (mainActivity.browser.canGoForward()) {
            mainActivity.browser.goForward();
            // Resyncs the URL box to the page just stepped forward to; nothing happens when there
            // is no forward history.
            mainActivity.syncUrlBox();
        }
    }
}
