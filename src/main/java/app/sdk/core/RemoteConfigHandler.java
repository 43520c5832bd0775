/*
 * Continuation on a remote config load: on success it saves the body and the current time under
 * the repository's namespaced keys in one write. It returns the same task, so later steps still
 * see the result or error.
 */
package app.sdk.core;

import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;

import app.sdk.api.client.config.RemoteConfig;
import bolts.Continuation;
import bolts.Task;

/** Caches a loaded remote config, with the time, where RemoteConfigClearTask clears it; passes the task on. */
public final class RemoteConfigHandler implements Continuation<RemoteConfig, Task<RemoteConfig>> {
    public final RemoteConfigLoader loader;

    public RemoteConfigHandler(RemoteConfigLoader loader) {
        this.loader = loader;
    }

    @Override
    public Task<RemoteConfig> then(Task<RemoteConfig> task) {
        if (!task.isFaulted()) {
            RemoteConfigRepository repository = loader.repository;
            PrefsKeyBuilder keys = repository.keyBuilder;
            // The cast is needed, since only PrefsEditor has putString and the values map.
            PrefsStorage.PrefsEditor editor = (PrefsStorage.PrefsEditor) keys.storage.edit();
            editor.putString(keys.buildKey(repository.namespace, "pref:config:remote"), task.getResult().body);
            // Put directly as a Long, so apply stores it with putLong.
            editor.values.put(keys.buildKey(repository.namespace, "pref:config:remote:time:"), System.currentTimeMillis());
            editor.apply();
        }
        return task;
    }
}
