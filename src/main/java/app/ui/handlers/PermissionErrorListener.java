/*
 * Error listener for Dexter permission requests that tells the user something failed with a short
 * toast and ignores the error details.
 */
package app.ui.handlers;

import android.widget.Toast;

import com.dralalin.deshivideo.Activity.MainActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public final class PermissionErrorListener implements PermissionRequestErrorListener {

    public final MainActivity activity;

    public PermissionErrorListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onError(DexterError dexterError) {
        // The application context is used for the toast, so it does not depend on the activity's
        // window.
        Toast.makeText(activity.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }
}
