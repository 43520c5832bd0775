/*
 * Handles the download button on the main activity. When loadingError is not set, it either warns
 * that the page has nothing to download or asks for the storage read and write permissions through
 * Dexter. The permission result goes to MultiplePermissionsHandler, which opens the download page
 * for the current URL.
 */
package app.ui.handlers;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.dralalin.deshivideo.Activity.MainActivity;
import com.dralalin.deshivideo.R;
import com.karumi.dexter.Dexter;

import es.dmoral.toasty.Toasty;

public final class DownloadClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public DownloadClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        final MainActivity mainActivity = activity;
        // When loadingError is true the click does nothing at all, so repeated taps while the
        // download page is shown are ignored.
        if (!activity.loadingError) {
            // A null URL, an empty one or about:blank in any letter case counts as no content; for
            // example "About:Blank" is lowered and matches.
            if (activity.browser.getUrl() == null || activity.browser.getUrl().isEmpty() || activity.browser.getUrl().toLowerCase().equals("about:blank")) {
                Toasty.custom(mainActivity, "Not found any download content...", AppCompatResources.getDrawable(mainActivity, R.drawable.ic_error_outline_white_24dp), ContextCompat.getColor(mainActivity, R.color.warningColor), ContextCompat.getColor(mainActivity, R.color.defaultTextColor), 0, true, true).show();
            } else {
                // onSameThread delivers the permission callbacks on the calling thread, and the
                // handler reads the current browser URL only once both permissions are granted.
                Dexter.withContext(mainActivity).withPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}).withListener(new MultiplePermissionsHandler(activity)).onSameThread().check();
            }
        }
    }
}
