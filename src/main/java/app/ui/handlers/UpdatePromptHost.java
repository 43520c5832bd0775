package app.ui.handlers;

import com.dralalin.deshivideo.Activity.SplashActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;

import app.helper.AppDialog;

/**
 * Offers the store listing when the store reports a newer version; otherwise the splash goes on.
 */
public final class UpdatePromptHost implements OnCompleteListener<AppUpdateInfo> {

    public final SplashActivity activity;

    public UpdatePromptHost(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AppUpdateInfo> task) {
        // A failed check (no store on the device) is not a reason to stop the user.
        if (task.isSuccessful() && task.getResult().updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // Neither branch of this dialog calls proceed here, so its button listeners decide
            // whether the splash goes on.
            new AppDialog(activity, "A new version is available.")
                    .button("Update", new RateAppDialogListener(this))
                    .button("Later", new RetryDialogListener(this))
                    .show();
        } else {
            activity.proceed();
        }
    }
}
