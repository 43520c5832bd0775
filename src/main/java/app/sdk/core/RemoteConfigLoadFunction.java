/*
 * Continuation that returns the cached remote config when the previous task produced one.
 * Otherwise it loads the config from the provider's source and passes the outcome to
 * RemoteConfigHandler on the loader's executor.
 */
package app.sdk.core;

import com.anchorfree.sdk.RemoteConfigLoader;

import app.sdk.api.client.config.RemoteConfig;
import bolts.Continuation;
import bolts.Task;

public final class RemoteConfigLoadFunction implements Continuation {

    public final RemoteConfigLoader loader;

    public RemoteConfigLoadFunction(RemoteConfigLoader loader) {
        this.loader = loader;
    }

    @Override
    public Object then(Task cachedTask) {
        // A null result, including one from a failed or cancelled previous task, starts a fresh
        // load.
        if (cachedTask.getResult() == null) {
            RemoteConfigProvider provider = loader.configProvider;
            TaskCallback callback = new TaskCallback<>();
            provider.source.load(callback);
            return callback.completion.getTask()
                    .continueWithTask(new RemoteConfigHandler(loader), loader.executor, null);
        }
        return Task.forResult((RemoteConfig) cachedTask.getResult());
    }
}
