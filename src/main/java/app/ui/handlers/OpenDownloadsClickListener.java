/*
 * Opens the system downloads screen from the main activity.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.dralalin.deshivideo.Activity.MainActivity;

public final class OpenDownloadsClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenDownloadsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The intent carries only the VIEW_DOWNLOADS action; if no app handles it, startActivity
        // throws ActivityNotFoundException.
        Intent i = new Intent();
        i.setAction("android.intent.action.VIEW_DOWNLOADS");
        activity.startActivity(i);
    }
}
