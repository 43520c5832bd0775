package com.pixplicity.easyprefs.library;

import android.content.SharedPreferences;

/**
 * Stand-in for EasyPrefs' Prefs (not served here): static boolean reads and writes on the
 * SharedPreferences that the app hands it in preferences.
 */
public final class Prefs {

    /**
     * Must be assigned before any call.
     */
    public static SharedPreferences preferences;

    public static boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
