/*
 * Stores a patch config as JSON in key-value storage under a key made from the given config key,
 * then tells the store that the config changed.
 */
package app.sdk.core;

import java.util.concurrent.Callable;

import app.sdk.patcher.model.PatchConfig;

public final class ConfigPatchTask implements Callable<Void> {

    public final SdkConfigStore session;
    public final String configKey;
    public final PatchConfig patch;

    public ConfigPatchTask(SdkConfigStore session, String configKey, PatchConfig patch) {
        this.session = session;
        this.configKey = configKey;
        this.patch = patch;
    }

    @Override
    public Void call() {
        KeyValueStorage prefs = session.storage;
        KeyValueStorage.Editor editor = prefs.edit();
        String value = "sdk:config:extra:config-patcher:" + configKey;
        String json = session.json.toJson(patch);
        // The cast assumes the store's editor is a PrefsStorage editor; any other type makes call
        // throw ClassCastException.
        PrefsStorage.PrefsEditor impl = (PrefsStorage.PrefsEditor) editor;
        impl.putString(value, json);
        impl.apply();
        // Listeners are notified only after apply has been called for the new entry.
        session.notifyConfigChanged();
        return null;
    }
}
