/*
 * Implements NetworkMonitor around a network callback whose hooks are empty. The constructor
 * builds one NetworkListener but neither stores nor registers it, so creating a watcher observes
 * no network changes.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

public class ConnectivityWatcher implements NetworkMonitor {

    public ConnectivityWatcher(Context context) {
        new NetworkListener();
    }

    /**
     * Callback for network availability and loss events; both overrides have empty bodies, so any
     * registration would react to nothing.
     */
    public static class NetworkListener extends ConnectivityManager.NetworkCallback {
        public NetworkListener() {
        }

        @Override
        public void onAvailable(Network network) {
        }

        @Override
        public void onLost(Network network) {
        }
    }

}
