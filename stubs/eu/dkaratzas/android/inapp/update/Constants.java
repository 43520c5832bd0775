package eu.dkaratzas.android.inapp.update;

/** Part of the stand-in for the eu.dkaratzas in-app update helper (see InAppUpdateManager). */
public class Constants {

    /** How the update runs: FLEXIBLE downloads in the background while the app stays usable. */
    public enum UpdateMode { FLEXIBLE }
}
