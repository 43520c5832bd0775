/*
 * Reads longs and strings by key, with defaults; edits go through editors.
 */
package app.sdk.core;

public interface KeyValueStorage {

    interface Editor {
    }

    Editor edit();

    long getLong(String key, long defValue);

    String getString(String key, String defValue);
}
