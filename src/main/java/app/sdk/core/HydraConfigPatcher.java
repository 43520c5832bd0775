package app.sdk.core;

import com.anchorfree.sdk.SessionConfig;

import app.sdk.api.client.model.ConnectionAction;

/** Gives the config string for a connection from the backend's credentials. */
public interface HydraConfigPatcher {
    /**
     * credentialsResponse is the backend's answer as HydraCredentials keeps it.
     */
    String patch(ConnectionAction action, String credentialsResponse, String serverCountry, SessionConfig sessionConfig);
}
