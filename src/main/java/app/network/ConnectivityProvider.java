/*
 * Implements NetworkMonitor with a constructor that only looks up the connectivity system service
 * from the given context and keeps no reference to it.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;

public class ConnectivityProvider implements NetworkMonitor {

    public ConnectivityProvider(Context context) {
        @SuppressWarnings("unused")
        ConnectivityManager monitor = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
