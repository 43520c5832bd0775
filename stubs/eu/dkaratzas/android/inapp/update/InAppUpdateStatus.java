package eu.dkaratzas.android.inapp.update;

/**
 * Part of the stand-in for the eu.dkaratzas in-app update helper (see InAppUpdateManager): the
 * latest install status that Play reported (a com.google.android.play.core.install.model.InstallStatus).
 */
public class InAppUpdateStatus {

    public final int installStatus;

    InAppUpdateStatus(int installStatus) {
        this.installStatus = installStatus;
    }
}
