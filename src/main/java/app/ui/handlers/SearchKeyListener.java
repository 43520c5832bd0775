package app.ui.handlers;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dralalin.deshivideo.Activity.MainActivity;

public final class SearchKeyListener implements View.OnKeyListener {

    public final MainActivity activity;

    public SearchKeyListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * This callback is invoked when the user is interacting with the hardware
     * keys, and this is the handler for enter key press on the search bar
     */
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        final MainActivity mainActivity = activity;
        boolean handled = false;
        // Reacts only on key down, so the matching key up does not run the search a second time.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            // An empty address box loads nothing, but the keyboard is still hidden below.
            if (!(mainActivity.urlBox.getText()).toString().isEmpty()) {
                mainActivity.loadUrlOrSearch(mainActivity.urlBox.getText().toString());
            }
            InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mainActivity.urlBox.getWindowToken(), 0);
            mainActivity.urlBox.clearFocus();
            // Returning true consumes Enter so the text box does not also handle it.
            handled = true;
        }
        return handled;
    }
}
