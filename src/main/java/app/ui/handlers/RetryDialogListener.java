/*
 * Dialog button callback that closes the dialog and lets the hosting activity go on through
 * proceed().
 */
package app.ui.handlers;

import app.helper.AppDialog;

public final class RetryDialogListener implements AppDialog.DialogButtonCallback {

    public final UpdatePromptHost host;

    public RetryDialogListener(UpdatePromptHost updater) {
        host = updater;
    }

    @Override
    public final void onClick(AppDialog dialog) {
        UpdatePromptHost updater = this.host;
        dialog.dismiss();
        updater.activity.proceed();
    }
}
