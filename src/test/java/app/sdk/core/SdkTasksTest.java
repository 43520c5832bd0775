/*
 * Robolectric tests for small SDK tasks and helpers, each run synchronously against an
 * SdkConfigStore kept in SharedPreferences. They cover config patching and the reconnect flag,
 * cached-or-loaded remote config, the state notification, credential patching, event bus delivery,
 * the AES helper and the JSON form of a transport config.
 */
package app.sdk.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.util.Pair;

import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.Tunnel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.sdk.api.client.config.RemoteConfig;
import app.sdk.api.client.model.ConnectionAction;
import app.sdk.patcher.model.PatchConfig;
import app.sdk.vpn.model.VpnState;
import bolts.Task;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkTasksTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Runnable::run makes store work finish inside the calling task, so storage can be read right
     * after.
     */
    private final SdkConfigStore store = new SdkConfigStore(app, new PrefsStorage(app.getSharedPreferences("t", 0)), Runnable::run);

    @Test
    public void configTasksWriteTheStore() {
        // The patch is saved as JSON under a key ending in the transport name, and one broadcast
        // is sent.
        new ConfigPatchTask(store, "hydra", new PatchConfig(Collections.singletonMap("dns", "192.0.2.53"))).call();
        assertEquals("{\"values\":{\"dns\":\"192.0.2.53\"}}", store.storage.getString("sdk:config:extra:config-patcher:hydra", null));
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
        // The patch also sets the reconnect flag; forcing its stored value to 0 makes the callable
        // return false.
        assertTrue(new ReconnectFlagCallable(store).call());
        ((PrefsStorage) store.storage).prefs.edit().putLong("sdk:config:extra:reconnect", 0L).commit();
        assertFalse(new ReconnectFlagCallable(store).call());
    }

    @Test
    public void remoteConfigIsCachedElseLoadedThenCleared() throws Exception {
        // The provider answers at once with body {"a":1}, and the loader runs on the calling
        // thread.
        RemoteConfigLoader loader = new RemoteConfigLoader(new RemoteConfigProvider(cb -> cb.onSuccess(new RemoteConfig("{\"a\":1}"))),
                new RemoteConfigRepository(new PrefsKeyBuilder(store.storage), "ns"), Runnable::run);
        RemoteConfig cached = new RemoteConfig("cached");
        // A cached result passes through as the very same instance.
        assertSame(cached, ((Task<?>) new RemoteConfigLoadFunction(loader).then(Task.forResult(cached))).getResult());
        // A null result makes the function load from the provider and save the body under
        // ns:pref:config:remote.
        Task<?> loaded = (Task<?>) new RemoteConfigLoadFunction(loader).then(Task.forResult(null));
        assertEquals("{\"a\":1}", ((RemoteConfig) loaded.getResult()).body);
        assertEquals("{\"a\":1}", store.storage.getString("ns:pref:config:remote", null));
        // Clearing removes the body and resets its time key to zero.
        new RemoteConfigClearTask(loader.repository).call();
        assertNull(store.storage.getString("ns:pref:config:remote", null));
        assertEquals(0L, store.storage.getLong("ns:pref:config:remote:time:", 0L));
    }

    @Test
    public void notificationShowsTheState() throws Exception {
        // The notification takes the config's title and the state's name as its text, under id 1.
        new NotificationConfigTask(new NotificationController(app, Runnable::run), VpnState.CONNECTED)
                .then(Task.forResult(new NotificationConfig("VPN")));
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("VPN", shadowOf(n).getContentTitle());
        assertEquals("CONNECTED", shadowOf(n).getContentText());
    }

    @Test
    public void credentialsAdapterPatchesElseGivesTheConfig() {
        HydraCredentials credentials = new HydraCredentials("{}", "192.0.2.1");
        // With a null patcher the credentials' config comes back unchanged.
        assertEquals("{}", new CredentialsSourceAdapter(null).patchConfig(ConnectionAction.CONNECT, "de", credentials, null));
        // A patcher receives the config and country; this one joins them with a space.
        assertEquals("{} de", new CredentialsSourceAdapter((action, response, country, config) -> response + " " + country)
                .patchConfig(ConnectionAction.CONNECT, "de", credentials, null));
    }

    @Test
    public void busDeliversExtraObjectToEveryListenerUntilUnregistered() {
        EventBus bus = new EventBus(Runnable::run);
        List<Object> heard = new ArrayList<>();
        // Both listeners hear each event, so one post adds it twice.
        ListenerRemover remover = bus.register(heard::add);
        bus.register(heard::add);
        VpnStateEvent event = new VpnStateEvent(VpnState.IDLE);
        bus.post(event);
        assertEquals(Arrays.asList(event, event), heard);
        // After the first listener is removed a post reaches only the second, making three in all.
        remover.unregister();
        bus.post(event);
        assertEquals(3, heard.size());
    }

    @Test
    public void aesRoundTripsAndFailsToNull() {
        // With no keys, encrypt yields null rather than throwing.
        AesCipher.keys = null;
        assertNull(AesCipher.encrypt("text"));
        AesCipher.keys = Pair.create("0123456789abcdef", "fedcba9876543210");
        // With keys set, decrypting an encryption gives back the text, while five zero bytes fail
        // to decrypt and give null.
        assertEquals("text", AesCipher.decrypt(AesCipher.encrypt("text")));
        assertNull(AesCipher.decrypt(new byte[5]));
    }

    @Test
    public void transportConfigJson() {
        // Gson serializes by field names, so this pins the stored JSON keys: name, transport.type
        // and credentials.
        JsonObject json = new Gson().toJsonTree(j.b.a.x()).getAsJsonObject();
        assertEquals("openvpn_udp", json.get("name").getAsString());
        assertEquals(Tunnel.class.getName(), json.getAsJsonObject("transport").get("type").getAsString());
        assertTrue(json.has("credentials"));
    }
}
