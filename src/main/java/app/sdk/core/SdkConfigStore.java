package app.sdk.core;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.concurrent.Executor;

/** The SDK's settings: key-value storage, their JSON form, and the executor that writes them. */
public final class SdkConfigStore {
    /**
     * The same key is written by SaveTransportsTask.
     */
    public static final String TRANSPORTS = "sdk:config:transports";
    public final Context context;
    public final KeyValueStorage storage;
    public final Executor executor;
    public final Gson json = new Gson();

    public SdkConfigStore(Context context, KeyValueStorage storage, Executor executor) {
        this.context = context;
        this.storage = storage;
        this.executor = executor;
    }

    /** Tells the app's processes that the config changed. */
    public void notifyConfigChanged() {
        String pkg = context.getPackageName();
        // setPackage keeps the broadcast inside this app.
        context.sendBroadcast(new Intent(pkg + ".SDK_CONFIG_CHANGED").setPackage(pkg));
    }

    public List<TransportConfig> transports() {
        // A missing value reads as an empty list, on which BackendConnectContinuation's get(0)
        // throws.
        return json.fromJson(storage.getString(TRANSPORTS, "[]"), new TypeToken<List<TransportConfig>>() { }.getType());
    }
}
