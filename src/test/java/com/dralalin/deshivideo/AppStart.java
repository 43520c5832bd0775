/*
 * Walks the app's start-up chain under Robolectric. From the launcher intent it builds each
 * activity with setup, waits up to about three seconds for that activity to start another, and
 * repeats with the new intent. When none follows, it prints the last activity's visible view tree,
 * then the tree of each dialog still showing, one line per view with its class, id name, text or
 * loaded URL.
 */
package com.dralalin.deshivideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command. Robolectric hosts the app as Android would: it creates the
 * application, this launches the manifest's launcher activity, follows each activity it starts,
 * and prints what the screen shows. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // An intent without a component ends the chain, since there is no class to build.
        while (intent != null && intent.getComponent() != null) {
            System.out.println("== " + intent.getComponent().getShortClassName());
            // Passing the intent to buildActivity lets the new activity read whatever its starter
            // put in it.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            intent = null;
            // Each pass drains the main looper, then sleeps 10 ms so background threads can post
            // their results; 300 passes bound the wait.
            for (int i = 0; i < 300 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(activity).getNextStartedActivity();
                Thread.sleep(10);
            }
        }
        print(activity.getWindow().getDecorView(), "");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) print(dialog.getWindow().getDecorView(), "dialog ");
        }
    }

    private static void print(View view, String indent) {
        // A hidden view and all its children are skipped, since isShown is also false under any
        // hidden parent.
        if (!view.isShown()) return;
        String line = indent + view.getClass().getSimpleName();
        // Only positive ids are looked up; View.NO_ID is -1 and has no resource entry to name.
        if (view.getId() > 0) line += " #" + view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView) line += " \"" + ((TextView) view).getText() + "\"";
        if (view instanceof WebView) line += " url=" + shadowOf((WebView) view).getLastLoadedUrl();
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
