package app.helper;

import android.app.Dialog;
import android.content.Context;

/** The app's dialog; its buttons report clicks through DialogButtonCallback. */
public class AppDialog extends Dialog {

    public AppDialog(Context context) {
        super(context);
    }

    public interface DialogButtonCallback {
        void onClick(AppDialog dialog);
    }
}
