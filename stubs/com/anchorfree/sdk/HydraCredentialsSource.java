package com.anchorfree.sdk;

import app.sdk.api.client.model.ConnectionAction;
import app.sdk.core.HydraCredentials;

/** Stands for the VPN SDK's credentials source (vendor code, not served); only its config hook is used. */
public final class HydraCredentialsSource {

    public interface ConfigPatcher {
        String patchConfig(ConnectionAction action, String serverCountry, HydraCredentials requestConfig, SessionConfig sessionConfig);
    }
}
