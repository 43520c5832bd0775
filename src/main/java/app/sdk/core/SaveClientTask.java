/*
 * Callable that writes one client's info and SDK config under a key made from the client id,
 * replacing any earlier entry for that id.
 */
package app.sdk.core;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.UnifiedSDKConfig;

import java.util.concurrent.Callable;

/** Stores a client's info and SDK config as JSON. */
public final class SaveClientTask implements Callable<Void> {
    public final SdkConfigStore session;
    public final String clientId;
    public final ClientInfo clientInfo;
    public final UnifiedSDKConfig config;

    public SaveClientTask(SdkConfigStore session, String clientId, ClientInfo clientInfo, UnifiedSDKConfig config) {
        this.session = session;
        this.clientId = clientId;
        this.clientInfo = clientInfo;
        this.config = config;
    }

    @Override
    public Void call() {
        PrefsStorage.PrefsEditor editor = (PrefsStorage.PrefsEditor) session.storage.edit();
        // Gson writes the array as a two-element JSON array, info first and then config; readers
        // must use that order.
        editor.putString("sdk:config:client:" + clientId, session.json.toJson(new Object[]{clientInfo, config}));
        editor.apply();
        return null;
    }
}
