/*
 * Holds the source that loads the remote config and reports it through a result callback.
 */
package app.sdk.core;

import app.sdk.api.client.config.RemoteConfig;
import app.sdk.vpn.callback.VpnConnectContext;

/** Where the remote config is loaded from. */
public final class RemoteConfigProvider {

    public interface Source {
        void load(VpnConnectContext<RemoteConfig> callback);
    }

    public final Source source;

    public RemoteConfigProvider(Source source) {
        this.source = source;
    }
}
