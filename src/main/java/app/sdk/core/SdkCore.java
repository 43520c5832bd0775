package app.sdk.core;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.dralalin.deshivideo.R;

import app.sdk.api.client.network.HttpClientFactory;
import app.sdk.vpn.remote.RemoteVpn;
import bolts.Task;

/** The SDK's one shared object: config store, event bus, the VPN and its state provider, the executors. */
public final class SdkCore {
    /** Results reach the app on the main thread. */
    public static final Executor callbackExecutor = Task.UI_THREAD_EXECUTOR;
    /**
     * Guarded by the class lock that getInstance holds.
     */
    private static SdkCore instance;

    public final Context context;
    /**
     * SDK work and event dispatch share this one thread, so their tasks run one at a time, in
     * submission order.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final SdkConfigStore configStore;
    /**
     * Field order matters: the bus needs the executor, the VPN needs the bus, and the state
     * provider needs both. Moving a line above its dependency passes null.
     */
    public final EventBus eventBus = new EventBus(executor);
    public final RemoteVpn remoteVpn = new RemoteVpn(eventBus);
    public final VpnServiceManager stateProvider = new VpnServiceManager(remoteVpn, executor);

    private SdkCore(Context context) {
        this.context = context;
        // The file name follows the default shared-preferences naming: package name plus
        // _preferences.
        configStore = new SdkConfigStore(context, new PrefsStorage(context.getSharedPreferences(
                context.getPackageName() + "_preferences", Context.MODE_PRIVATE)), executor);
        ConnectionTestService connectionTest = new ConnectionTestService(context, new HttpClientFactory(), eventBus,
                remoteVpn, Executors.newSingleThreadScheduledExecutor());
        // The probe address is a setting; the value shipped points at this machine.
        connectionTest.probeUrls.set(0, context.getString(R.string.probe_url));
    }

    /**
     * The application comes from ActivityThread.currentApplication(), which Android and Robolectric
     * both answer; an init ContentProvider would not do, as Robolectric does not create those.
     * The core belongs to the running application, so a new one (a new test's) gets a new core.
     */
    public static synchronized SdkCore getInstance() {
        try {
            Context application = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            // Compared by identity, so only the same application object reuses the core. Otherwise
            // a new core, with new executors, replaces the old one.
            if (instance == null || instance.context != application) {
                instance = new SdkCore(application);
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an unchecked exception, so getInstance declares none.
            throw new IllegalStateException(e);
        }
        return instance;
    }
}
