/*
 * Receives the Dexter result for the storage permissions requested by DownloadClickListener. On a
 * full grant it marks the activity as loading, saves the current page URL and opens the download
 * page for it. It also shows a notice dialog that is gated by two preference flags. A permanent
 * denial instead leads to the settings dialog.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.net.Uri;
import android.view.Window;
import android.widget.Button;

import com.dralalin.deshivideo.Activity.MainActivity;
import com.dralalin.deshivideo.R;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.List;

import app.helper.NetworkUtils;
import app.util.StringFormatter;

public class MultiplePermissionsHandler implements MultiplePermissionsListener {

    public final MainActivity activity;

    public MultiplePermissionsHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continues the request at once without showing the user any rationale.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            MainActivity mainActivity = activity;
            // Setting loadingError makes DownloadClickListener ignore clicks and makes
            // ReloadClickListener stop loading instead of reloading.
            mainActivity.loadingError = true;
            // The page URL is saved before navigating, because the browser's URL changes once the
            // download page loads.
            mainActivity.pendingUrl = activity.browser.getUrl();
            // The saved URL is percent-encoded as the query value, so characters such as ? and &
            // in it do not break the download page address.
            activity.loadUrlOrSearch(StringFormatter.newBuilder("https://savieo.com/download?url=").append(Uri.encode(activity.pendingUrl)).toString());
            // Trace: on the first grant both flags are false, so the dialog shows and showDailog1
            // is set. On the second grant the dialog shows again and showDailog is set. From the
            // third grant on, no dialog appears.
            boolean dialogShown = Prefs.getBoolean("showDailog", false);
            if (!dialogShown) {
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dailog_layout);
                Button dialogButton = dialog.findViewById(R.id.btn_close);
                dialogButton.setOnClickListener(new DismissDialogClickListener(dialog));
                dialog.show();
                boolean dialogShownBefore = Prefs.getBoolean("showDailog1", false);
                // Sets the first flag on the second showing, once the second flag confirms an
                // earlier one.
                if (dialogShownBefore)
                    Prefs.putBoolean("showDailog", true);
                Prefs.putBoolean("showDailog1", true);
            }

        }
        // check for permanent denial of permission
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            // Checked whether or not the grant branch ran; it hands the user to the settings
            // dialog from NetworkUtils.
            NetworkUtils.showSettingsDialog(activity);
        }
    }
}
