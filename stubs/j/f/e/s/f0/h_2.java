package j.f.e.s.f0;

import android.content.SharedPreferences;

/**
 * Stand-in for EasyPrefs' Prefs (not served here): static boolean reads and writes on the
 * SharedPreferences that the app hands it in a_4.
 */
public final class h_2 {

    public static SharedPreferences a_4;

    public static boolean m(String key, boolean def) {
        return a_4.getBoolean(key, def);
    }

    public static void C(String key, boolean value) {
        a_4.edit().putBoolean(key, value).apply();
    }
}
