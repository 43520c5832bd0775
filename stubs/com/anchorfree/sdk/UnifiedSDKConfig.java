package com.anchorfree.sdk;

import app.sdk.core.SdkConfigBuilder;

/** Stands for the VPN SDK's config (vendor code, not served); its builder sets nothing, so it holds the defaults. */
public final class UnifiedSDKConfig {

    public UnifiedSDKConfig(SdkConfigBuilder builder) {
    }

    public static SdkConfigBuilder newBuilder() {
        return new SdkConfigBuilder();
    }
}
