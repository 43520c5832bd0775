/*
 * Removes the cached remote config and its timestamp from storage, building both keys from the
 * repository's namespace. Both removals go on one editor and are applied together. The editor cast
 * must hold, or call throws ClassCastException.
 */
package app.sdk.core;

import com.anchorfree.sdk.RemoteConfigRepository;

import java.util.concurrent.Callable;

public final class RemoteConfigClearTask implements Callable<Void> {

    public final RemoteConfigRepository repository;

    public RemoteConfigClearTask(RemoteConfigRepository repository) {
        this.repository = repository;
    }
    @Override
    public Void call() {
        PrefsKeyBuilder keys = repository.keyBuilder;
        String namespace = repository.namespace;
        KeyValueStorage prefs = keys.storage;
        KeyValueStorage.Editor editor = prefs.edit();
        String key = keys.buildKey(namespace, "pref:config:remote");
        PrefsStorage.PrefsEditor impl2 = (PrefsStorage.PrefsEditor) editor;
        impl2.removals.add(key);
        String key2 = keys.buildKey(namespace, "pref:config:remote:time:");
        impl2.removals.add(key2);
        impl2.apply();
        return null;
    }
}
