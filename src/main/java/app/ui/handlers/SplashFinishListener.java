/*
 * Dialog button callback that closes the splash activity.
 */
package app.ui.handlers;

import com.dralalin.deshivideo.Activity.SplashActivity;

import app.helper.AppDialog;

public final class SplashFinishListener implements AppDialog.DialogButtonCallback {

    public final SplashActivity activity;

    public SplashFinishListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(AppDialog dialog) {
        activity.finish();
    }
}
