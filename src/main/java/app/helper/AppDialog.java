package app.helper;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The app's dialog: a message and buttons that report clicks through DialogButtonCallback. */
public class AppDialog extends Dialog {

    /**
     * Buttons are appended below the message, in the order button() is called.
     */
    private final LinearLayout content;

    public AppDialog(Context context, String message) {
        super(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 48, 48, 48);
        TextView text = new TextView(context);
        text.setText(message);
        content.addView(text);
        setContentView(content);
        // Only a button closes it.
        setCancelable(false);
    }

    /** Adds a button that hands its clicks to the callback. */
    public AppDialog button(String label, DialogButtonCallback callback) {
        Button button = new Button(getContext());
        button.setText(label);
        // The callback receives the dialog and decides whether to dismiss it. A click never closes
        // the dialog by itself, since back and outside taps are off too.
        button.setOnClickListener(v -> callback.onClick(this));
        content.addView(button);
        return this;
    }

    public interface DialogButtonCallback {
        void onClick(AppDialog dialog);
    }
}
