package com.anchorfree.sdk;

import app.sdk.core.PrefsKeyBuilder;

/** Stands for the VPN SDK's remote-config cache (vendor code, not served): where in storage the config is kept. */
public final class RemoteConfigRepository {
    public final PrefsKeyBuilder keyBuilder;
    public final String namespace;

    public RemoteConfigRepository(PrefsKeyBuilder keyBuilder, String namespace) {
        this.keyBuilder = keyBuilder;
        this.namespace = namespace;
    }
}
