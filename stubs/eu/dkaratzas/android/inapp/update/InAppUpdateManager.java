package eu.dkaratzas.android.inapp.update;

import android.content.IntentSender;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Stand-in for the eu.dkaratzas android-inapp-update helper (not served here), in the builder form
 * the app calls; it hands on to Play app-update. checkForAppUpdate asks Play for the update info
 * and starts the flexible flow when an update is available; once the download is done (also one
 * finished earlier, with resumeUpdates) a snackbar offers the restart that installs it.
 */
public class InAppUpdateManager implements InstallStateUpdatedListener {

    /** Receives the update's progress; code 0: the update check failed, 1: the flow did not start. */
    public interface InAppUpdateHandler {
        void onInAppUpdateError(int code, Throwable error);

        void onInAppUpdateStatus(InAppUpdateStatus status);
    }

    private final AppCompatActivity activity;
    private final int requestCode;
    private final AppUpdateManager appUpdateManager;
    private boolean resumeUpdates;
    private String snackBarMessage;
    private String snackBarAction;
    private InAppUpdateHandler handler;

    private InAppUpdateManager(AppCompatActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        appUpdateManager.registerListener(this);
    }

    public static InAppUpdateManager Builder(AppCompatActivity activity, int requestCode) {
        return new InAppUpdateManager(activity, requestCode);
    }

    public InAppUpdateManager resumeUpdates(boolean resume) {
        resumeUpdates = resume;
        return this;
    }

    /** Only the flexible mode exists here. */
    public InAppUpdateManager mode(Constants.UpdateMode mode) {
        return this;
    }

    public InAppUpdateManager snackBarMessage(String message) {
        snackBarMessage = message;
        return this;
    }

    public InAppUpdateManager snackBarAction(String action) {
        snackBarAction = action;
        return this;
    }

    public InAppUpdateManager handler(InAppUpdateHandler handler) {
        this.handler = handler;
        return this;
    }

    public void checkForAppUpdate() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                if (resumeUpdates) showRestartSnackbar();
            } else if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, requestCode);
                } catch (IntentSender.SendIntentException e) {
                    handler.onInAppUpdateError(1, e);
                }
            }
            handler.onInAppUpdateStatus(new InAppUpdateStatus(info.installStatus()));
        }).addOnFailureListener(e -> handler.onInAppUpdateError(0, e));
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) showRestartSnackbar();
        handler.onInAppUpdateStatus(new InAppUpdateStatus(state.installStatus()));
    }

    private void showRestartSnackbar() {
        Snackbar.make(activity.findViewById(android.R.id.content), snackBarMessage, Snackbar.LENGTH_INDEFINITE)
                .setAction(snackBarAction, v -> appUpdateManager.completeUpdate())
                .show();
    }
}
