/*
 * Moves a page's full-screen video onto the window's decor view and mirrors load progress in the
 * activity's bar. The view and callback kept by onShowCustomView are what onHideCustomView removes
 * and notifies, so a show must come before its hide.
 */
package app.ui.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dralalin.deshivideo.Activity.MainActivity;

/**
 * Lays a page's full-screen video over the whole window, and shows the load progress in the
 * progress bar until the page is complete.
 */
public final class FullscreenChromeClient extends WebChromeClient {

    public final MainActivity activity;
    /**
     * Set only between a show and the matching hide.
     */
    private View customView;
    private CustomViewCallback customViewCallback;

    public FullscreenChromeClient(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        customView = view;
        customViewCallback = callback;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public final void onHideCustomView() {
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(customView);
        customView = null;
        // Telling the WebView the overlay is gone lets it leave full-screen playback.
        customViewCallback.onCustomViewHidden();
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        activity.progressBar.setProgress(progress);
        // The bar shows below 100 and hides at 100; at 40 it is visible at 40 percent.
        activity.progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }
}
