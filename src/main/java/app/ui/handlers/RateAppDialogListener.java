/*
 * Dialog button callback that closes the dialog, opens the app's own store listing and finishes
 * the hosting activity.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;

import app.helper.AppDialog;
import app.util.StringFormatter;

public final class RateAppDialogListener implements AppDialog.DialogButtonCallback {

    public final UpdatePromptHost host;

    public RateAppDialogListener(UpdatePromptHost updater) {
        host = updater;
    }

    @Override
    public final void onClick(AppDialog dialog) {
        UpdatePromptHost updater = this.host;
        dialog.dismiss();
        Intent i = new Intent("android.intent.action.VIEW");
        // Builds the listing URL from the running app's package name, for example "...details?id="
        // followed by that package.
        i.setData(Uri.parse(StringFormatter.newBuilder("https://play.google.com/store/apps/details?id=")
                .append(updater.activity.getPackageName()).toString()));
        // Pins the intent to the store app package; if that app is absent, startActivity throws
        // ActivityNotFoundException.
        i.setPackage("com.android.vending");
        updater.activity.startActivity(i);
        // Finishing runs after the store is launched, so the user leaves this screen for the
        // listing.
        updater.activity.finish();
    }
}
