/*
 * Reload button handler that doubles as a stop button.
 */
package app.ui.handlers;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralalin.deshivideo.Activity.MainActivity;

public final class ReloadClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ReloadClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final MainActivity mainActivity = this.activity;
        // While loadingError is set, for example after the download page was opened, the click
        // stops loading. It also ends any swipe-refresh spinner and does not reload.
        if (mainActivity.loadingError) {
            mainActivity.browser.stopLoading();
            SwipeRefreshLayout swipeRefreshLayout = mainActivity.swipeRefreshLayout;
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        } else {
            // The normal path reloads the current page and then resyncs the URL box.
            mainActivity.browser.reload();
            mainActivity.syncUrlBox();
        }
    }
}
