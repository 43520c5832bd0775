package com.dralalin.deshivideo.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.dralalin.deshivideo.R;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import app.ui.handlers.SplashAnonymousRunnable;
import app.ui.handlers.UpdatePromptHost;

/**
 * The launcher: asks the store whether a newer version is out, then signs in and opens the browser.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The update check runs first; UpdatePromptHost calls proceed when there is no update or
        // the check fails.
        AppUpdateManagerFactory.create(this).getAppUpdateInfo().addOnCompleteListener(new UpdatePromptHost(this));
    }

    /**
     * Goes on past the update prompt: the anonymous login runs next on the main thread.
     */
    public void proceed() {
        // Posted to the main looper, so the login starts on the main thread whichever thread calls
        // proceed.
        new Handler(Looper.getMainLooper()).post(new SplashAnonymousRunnable(this));
    }
}
