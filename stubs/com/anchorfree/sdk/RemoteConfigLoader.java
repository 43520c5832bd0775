package com.anchorfree.sdk;

import java.util.concurrent.Executor;

import app.sdk.core.RemoteConfigProvider;

/** Stands for the VPN SDK's remote-config loader (vendor code, not served): its source, cache and executor. */
public final class RemoteConfigLoader {
    public final RemoteConfigProvider configProvider;
    public final RemoteConfigRepository repository;
    public final Executor executor;

    public RemoteConfigLoader(RemoteConfigProvider configProvider, RemoteConfigRepository repository, Executor executor) {
        this.configProvider = configProvider;
        this.repository = repository;
        this.executor = executor;
    }
}
