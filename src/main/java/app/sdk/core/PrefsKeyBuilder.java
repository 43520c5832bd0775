package app.sdk.core;

/** Keys of one storage, prefixed with a namespace. */
public final class PrefsKeyBuilder {
    public final KeyValueStorage storage;

    public PrefsKeyBuilder(KeyValueStorage storage) {
        this.storage = storage;
    }

    public String buildKey(String namespace, String key) {
        // Example: namespace "remote" and key "a" give "remote:a".
        return namespace + ":" + key;
    }
}
