/*
 * Wraps SharedPreferences as the SDK's key-value storage. Writes go through a PrefsEditor: callers
 * cast to it, fill it with strings, longs and keys to remove, then apply it as one batch.
 */
package app.sdk.core;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Key-value storage over SharedPreferences. */
public final class PrefsStorage implements KeyValueStorage {
    public final SharedPreferences prefs;

    public PrefsStorage(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public Editor edit() {
        return new PrefsEditor(prefs);
    }

    @Override
    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    @Override
    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /** Collects values (String or Long) and removals; apply writes them. */
    public static final class PrefsEditor implements Editor {
        /**
         * Values must be String or Long; apply casts anything that is not a Long to String, so
         * another type throws ClassCastException.
         */
        public final Map<String, Object> values = new HashMap<>();
        public final List<String> removals = new ArrayList<>();
        public final SharedPreferences prefs;

        public PrefsEditor(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public void putString(String key, String value) {
            values.put(key, value);
        }

        public void apply() {
            SharedPreferences.Editor editor = prefs.edit();
            // Removals are staged before puts, so a key that is both removed and put ends with the
            // put value.
            for (String key : removals) {
                editor.remove(key);
            }
            for (Map.Entry<String, Object> e : values.entrySet()) {
                if (e.getValue() instanceof Long) {
                    editor.putLong(e.getKey(), (Long) e.getValue());
                } else {
                    editor.putString(e.getKey(), (String) e.getValue());
                }
            }
            // apply updates memory at once and writes to disk later, reporting no error.
            editor.apply();
        }
    }
}
