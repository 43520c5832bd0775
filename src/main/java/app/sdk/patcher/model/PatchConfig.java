package app.sdk.patcher.model;

import java.util.Map;

/** Values that patch a transport's config, stored as JSON. */
public final class PatchConfig {
    /**
     * Both keys and values are strings in the stored JSON.
     */
    public final Map<String, String> values;

    public PatchConfig(Map<String, String> values) {
        this.values = values;
    }
}
