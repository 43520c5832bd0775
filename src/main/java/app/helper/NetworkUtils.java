package app.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

import app.sdk.core.SdkCore;
import app.sdk.vpn.model.VpnState;

/**
 * The VPN client's state, the device's network, and the dialog that leads to the app's settings.
 */
public final class NetworkUtils {

    /**
     * Only CONNECTED counts. Any other state, connecting included, gives false.
     */
    public static boolean isVpnConnected() {
        return SdkCore.getInstance().remoteVpn.state == VpnState.CONNECTED;
    }

    /**
     * Whether the device's active network is up. connected: it must be connected, not only
     * connecting; wifiOnly: only Wi-Fi counts.
     */
    public static boolean isNetworkAvailable(Context context, boolean connected, boolean wifiOnly) {
        // getActiveNetworkInfo returns null when no network is active, and that gives false.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Example: with wifiOnly true, a connected mobile network still gives false. With
        // connected false, a network that is still connecting gives true.
        return info != null && (connected ? info.isConnected() : info.isConnectedOrConnecting())
                && (!wifiOnly || info.getType() == ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Explains that a permission was denied for good and offers the app's details settings,
     * where it can be granted.
     */
    public static void showSettingsDialog(Activity activity) {
        // Cancel only closes the dialog. The positive button opens this package's details screen,
        // where the permission can be granted.
        new AlertDialog.Builder(activity)
                .setTitle("Need Permissions")
                .setMessage("This app needs permission to use this feature. You can grant them in app settings.")
                .setPositiveButton("GOTO SETTINGS", (dialog, which) -> activity.startActivity(new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton("Cancel", null)
                .show();
    }
}
