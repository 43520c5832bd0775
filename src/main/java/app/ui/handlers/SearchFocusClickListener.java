/*
 * Focuses the main activity's URL box and brings up the keyboard for it.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dralalin.deshivideo.Activity.MainActivity;

public final class SearchFocusClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SearchFocusClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        final MainActivity mainActivity = activity;
        // The keyboard is requested only when the URL box actually took focus; SHOW_IMPLICIT is a
        // request that the system may decline.
        if (mainActivity.urlBox.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mainActivity.urlBox, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
