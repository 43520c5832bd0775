package app.ui.handlers;

import app.helper.AppDialog;

/**
 * Implementation of the interface to listen for dialog buttons callbacks
 */
public final class FinishDialogListener implements AppDialog.DialogButtonCallback {

    /**
     * The host whose activity is finished when the button is pressed.
     */
    public final SplashStartCallback host;

    public FinishDialogListener(SplashStartCallback callback) {
        host = callback;
    }

    @Override
    public final void onClick(AppDialog dialog) {
        // The dialog is not dismissed here; it goes away when the activity finishes.
        host.activity.finish();
    }
}
