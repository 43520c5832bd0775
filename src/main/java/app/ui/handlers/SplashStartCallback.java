/*
 * Receives the anonymous sign-in result on the splash screen. Success opens MainActivity; failure
 * shows a dialog whose Close button is wired through FinishDialogListener.
 */
package app.ui.handlers;

import android.content.Intent;

import com.dralalin.deshivideo.Activity.MainActivity;
import com.dralalin.deshivideo.Activity.SplashActivity;

import app.helper.AppDialog;
import app.sdk.auth.AnonymousUser;
import app.sdk.vpn.callback.VpnConnectContext;
import app.sdk.vpn.exceptions.VpnError;

/**
 * Result of the anonymous login: opens the browser, or tells the user why the app cannot go on.
 */
public final class SplashStartCallback implements VpnConnectContext<AnonymousUser> {

    public final SplashActivity activity;

    public SplashStartCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AnonymousUser user) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing the splash keeps Back in the browser from returning to it.
        activity.finish();
    }

    @Override
    public void onError(VpnError error) {
        // The dialog offers no retry; Close is its only button.
        new AppDialog(activity, "Could not sign in. Check your internet connection.")
                .button("Close", new FinishDialogListener(this))
                .show();
    }
}
