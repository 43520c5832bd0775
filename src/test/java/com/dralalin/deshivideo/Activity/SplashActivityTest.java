/*
 * Robolectric tests for SplashActivity that run the main looper until the splash either starts
 * another activity or shows an AppDialog, then check which happened. Helpers find the showing
 * AppDialog among the dialogs Robolectric has recorded and press its buttons by their text. One
 * test drives UpdatePromptHost directly with Play's fake update manager to check both of its
 * choices: going on to the browser or opening the store listing.
 */
package com.dralalin.deshivideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.helper.AppDialog;
import app.ui.handlers.UpdatePromptHost;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Runs the main looper until the splash has started an activity or shows its dialog. */
    private static Intent settle(SplashActivity splash) throws InterruptedException {
        // Gives up after 200 passes of about 10 ms each. Returns the first started intent, or null
        // as soon as an AppDialog is showing.
        for (int i = 0; i < 200 && dialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(10);
        }
        return null;
    }

    private static AppDialog dialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only a showing AppDialog counts, so a dismissed one from an earlier step is skipped.
            if (d instanceof AppDialog && d.isShowing()) return (AppDialog) d;
        }
        return null;
    }

    private static void click(AppDialog dialog, String label) {
        ViewGroup content = (ViewGroup) dialog.findViewById(android.R.id.content);
        // Descends only through each group's first child, scanning every child at each level for a
        // Button with the label; buttons in later branches are never reached.
        for (View v = content; v instanceof ViewGroup; v = ((ViewGroup) v).getChildAt(0)) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // contentEquals compares against the CharSequence text directly, and every
                // matching button at the scanned levels is clicked.
                if (child instanceof Button && label.contentEquals(((Button) child).getText())) child.performClick();
            }
        }
    }

    @Test
    public void successfulLoginOpensTheBrowser() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), settle(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedLoginShowsADialogWhoseButtonClosesTheSplash() throws InterruptedException {
        // With no active network the login fails, so the splash must stay open on its dialog until
        // Close is pressed.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle(splash);
        assertFalse(splash.isFinishing());
        click(dialog(), "Close");
        assertTrue(splash.isFinishing());
    }

    @Test
    public void updatePromptOffersTheStoreOrGoesOn() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets the splash finish its own start-up first, so the later settle sees only the intent
        // that Later causes.
        settle(splash);
        FakeAppUpdateManager store = new FakeAppUpdateManager(splash);
        store.setUpdateAvailable(2);
        UpdatePromptHost host = new UpdatePromptHost(splash);
        // Update info with version 2 available makes the host show its prompt dialog.
        host.onComplete(store.getAppUpdateInfo());
        click(dialog(), "Later");
        assertEquals(MainActivity.class.getName(), settle(splash).getComponent().getClassName());

        host.onComplete(store.getAppUpdateInfo());
        click(dialog(), "Update");
        Intent listing = shadowOf(splash).getNextStartedActivity();
        // Update opens an intent aimed at the store app's package, with the app's id at the end of
        // its data.
        assertEquals("com.android.vending", listing.getPackage());
        assertTrue(listing.getDataString().endsWith("id=com.dralalin.deshivideo"));
    }
}
