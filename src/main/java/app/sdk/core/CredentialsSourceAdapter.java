/*
 * Adapts HydraConfigPatcher to the patcher interface of the credentials source. With no patcher
 * set, it returns the raw credentials response text unchanged; otherwise it returns what the
 * patcher builds from the action, the server country and the session config.
 */
package app.sdk.core;

import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.SessionConfig;

import app.sdk.api.client.model.ConnectionAction;

public class CredentialsSourceAdapter implements HydraCredentialsSource.ConfigPatcher {

    public final HydraConfigPatcher resolver;

    public CredentialsSourceAdapter(HydraConfigPatcher resolver) {
        this.resolver = resolver;
    }
    @Override
    public String patchConfig(ConnectionAction action, String serverCountry, HydraCredentials requestConfig, SessionConfig sessionConfig) {
        String result;
        if (resolver != null) {
            result = resolver.patch(action, requestConfig.credentialsResponse, serverCountry, sessionConfig);
        } else {
            result = requestConfig.credentialsResponse;
        }
        return result;
    }
}
