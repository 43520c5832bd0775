package app.sdk.core;

import com.anchorfree.sdk.RemoteConfigLoader;

import app.sdk.api.client.config.RemoteConfig;

public final class RemoteConfigLoadFunction implements j.b.b.h_2 {

    public final RemoteConfigLoader loader;

    public RemoteConfigLoadFunction(RemoteConfigLoader loader) {
        this.loader = loader;
    }

    @Override
    public Object a(j.b.b.j_2 cachedTask) {
        RemoteConfigLoader loader = this.loader;
        if (cachedTask.n() == null) {
            RemoteConfigProvider provider = loader.configProvider;
            TaskCallback callback = new TaskCallback<>();
            provider.source.load(callback);
            return callback.completion.a
                    .i(new RemoteConfigHandler(loader), loader.executor, null);
        }
        return j.b.b.j_2.l((RemoteConfig) cachedTask.n());
    }
}
