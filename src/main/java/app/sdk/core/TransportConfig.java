/*
 * Describes one VPN transport: a name, plus class specs for the transport and for its credentials
 * source. Each field is set once in the constructor and exposed through getters. Gson reads and
 * writes the fields under the JSON keys name, transport and credentials.
 */
package app.sdk.core;

import com.google.gson.annotations.SerializedName;

import app.sdk.vpn.VpnTransport;
import app.sdk.vpn.model.credentials.CredentialsSource;
import app.sdk.vpn.model.spec.ClassSpec;

public class TransportConfig {
    /**
     * Gson uses the annotated names rather than the Java field names when it reads or writes JSON.
     */
    @SerializedName("name")
    private final String name;

    @SerializedName("transport")
    private final ClassSpec<? extends VpnTransport> transport;

    @SerializedName("credentials")
    private final ClassSpec<? extends CredentialsSource> credentials;

    public TransportConfig(String name, ClassSpec<? extends VpnTransport> transportClassSpec, ClassSpec<? extends CredentialsSource> credentialsSourceClassSpec) {
        this.name = name;
        this.transport = transportClassSpec;
        this.credentials = credentialsSourceClassSpec;
    }

    public ClassSpec<? extends CredentialsSource> getCredentials() {
        return credentials;
    }

    public String getName() {
        return name;
    }

    public ClassSpec<? extends VpnTransport> getTransport() {
        return transport;
    }

    /**
     * The labels use the longer class-spec names instead of the JSON keys, giving for example
     * TransportConfig{name='x', vpnTransportClassSpec=..., credentialsSourceClassSpec=...}.
     */
    @Override
    public String toString() {
        return "TransportConfig{" +
                "name='" + name + '\'' +
                ", vpnTransportClassSpec=" + transport +
                ", credentialsSourceClassSpec=" + credentials +
                '}';
    }
}
