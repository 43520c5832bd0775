/*
 * Reloads the activity's browser on each pull-to-refresh; this listener never stops the refresh
 * indicator itself.
 */
package app.ui.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralalin.deshivideo.Activity.MainActivity;

/**
 * A swipe reloads the page; onPageFinished stops the spinner.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final MainActivity activity;

    public RefreshListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onRefresh() {
        activity.browser.reload();
    }
}
