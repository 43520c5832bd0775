/*
 * Runnable for the splash screen that logs in to the VPN client as an anonymous user and reports
 * the result to a SplashStartCallback.
 */
package app.ui.handlers;

import com.dralalin.deshivideo.Activity.SplashActivity;
import com.dralalin.deshivideo.MyApplication;

import app.sdk.auth.AnonymousUser;

public final class SplashAnonymousRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashAnonymousRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The user is labelled with the fixed name "anonymous", and the result goes to a
        // SplashStartCallback bound to this activity.
        AnonymousUser request = new AnonymousUser("anonymous");
        MyApplication.vpnClient.getEvents().login(request, new SplashStartCallback(activity));
    }
}
