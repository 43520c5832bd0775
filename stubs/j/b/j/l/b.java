package j.b.j.l;

import app.sdk.vpn.callback.ServerCatalog;
import app.sdk.vpn.exceptions.VpnError;

/** Stands for the VPN SDK's empty completion callback (obfuscated, not served). */
public final class b {

    public static final ServerCatalog a_4 = new ServerCatalog() {
        @Override
        public void onComplete() {
        }

        @Override
        public void onError(VpnError e) {
        }
    };
}
