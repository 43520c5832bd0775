/*
 * A part that can be stopped, reporting the outcome to a callback.
 */
package app.sdk.core;

import app.sdk.vpn.callback.ServerCatalog;

public interface ServiceComponent {
    void stop(String reason, ServerCatalog callback);
}
