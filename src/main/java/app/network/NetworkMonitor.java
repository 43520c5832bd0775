/*
 * Marker interface with no methods; the nested NullNetworkMonitor implements it with no behavior.
 */
package app.network;

public interface NetworkMonitor {

    class NullNetworkMonitor implements NetworkMonitor {
    }
}
