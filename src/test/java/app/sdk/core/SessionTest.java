/*
 * Robolectric tests for SessionManager over the shared SdkCore singleton: session caching and
 * storage, state observation and transport patching, a full anonymous login, connect and stop, and
 * login without a network. Callbacks arrive asynchronously, so one Result object collects each
 * outcome and await polls it while idling the main looper. flush waits for work already queued on
 * the core executor.
 */
package app.sdk.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.anchorfree.partner.api.ClientInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.sdk.auth.AnonymousUser;
import app.sdk.vpn.callback.ServerCatalog;
import app.sdk.vpn.callback.VpnConnectContext;
import app.sdk.vpn.exceptions.VpnError;
import app.sdk.vpn.model.ConnectionStatus;
import app.sdk.vpn.model.VpnState;
import bolts.Task;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionTest {
    private final ClientInfo info = ClientInfo.newBuilder().baseUrl("https://backend.example/").carrierId("carrier").build();
    private final Result cb = new Result();
    private SdkCore core;

    @Before
    public void setUp() {
        core = SdkCore.getInstance();
        // The core is a singleton, so sessions left by earlier tests are cleared first.
        SessionManager.clearAll();
    }

    @Test
    public void sessionsAreMadeOncePerClientStoredAndRemoved() throws Exception {
        ClientSession session = SessionManager.getOrCreateSession(info);
        // A second request with the same client info returns the cached session.
        assertSame(session, SessionManager.getOrCreateSession(info));
        // The client config is stored on the core executor, so it is flushed before the read.
        flush();
        assertTrue(core.configStore.storage.getString("sdk:config:client:[vpnAccess]", "").contains("carrier"));
        ((ClientSessionImpl) session).backend.client.token = "t";
        // Removing the session clears the backend token and the stored client entry.
        SessionManager.removeSession("[vpnAccess]");
        flush();
        assertNull(((ClientSessionImpl) session).backend.client.token);
        assertNull(core.configStore.storage.getString("sdk:config:client:[vpnAccess]", null));
        SessionManager.getOrCreateSession(info);
        SessionManager.clearAll();
        assertTrue(ClientSession.sessions.isEmpty());
    }

    @Test
    public void observeStateAndPatchTransports() throws Exception {
        // observeState reports the current state once, IDLE here since nothing has connected.
        SessionManager.observeState(cb);
        assertEquals(VpnState.IDLE, await());
        SessionManager.patchTransports(Arrays.asList(j.b.a.n(), j.b.a.w()), cb);
        assertEquals("complete", await());
        // Transports keep the order they were passed in; index 1 is the second entry.
        assertEquals("openvpn_tcp", core.configStore.transports().get(1).getName());
        // An iterator that throws makes patching fail, and the error's tracker name is the
        // exception's class name.
        SessionManager.patchTransports(new BrokenList(), cb);
        assertEquals("IllegalStateException", ((VpnError) await()).toTrackerName());
    }

    @Test
    public void loginConnectAndStop() throws Exception {
        List<Object> heard = new ArrayList<>();
        // Records each state posted on the bus, to check CONNECTED then IDLE at the end.
        core.eventBus.register(event -> heard.add(((VpnStateEvent) event).state));
        SessionManager.patchTransports(Arrays.asList(j.b.a.n()), cb);
        await();
        ClientSession session = SessionManager.getOrCreateSession(info);
        session.getEvents().login(new AnonymousUser("anonymous"), cb);
        assertTrue(await() instanceof AnonymousUser);
        // Connect resolves with a status whose first server is the credentials' address.
        session.getBackend().connect(cb);
        assertEquals("192.0.2.1", ((ConnectionStatus) await()).connections.get(0).getServerIp());
        assertEquals(VpnState.CONNECTED, core.remoteVpn.state);
        assertTrue(core.configStore.storage.getLong("sdk:config:manual:connected-ts", 0L) > 0L); // ConnectedTimestampTask
        ((ServiceComponent) session.getVpn()).stop("m_ui", cb);
        // Stop completes with no value; the flush then lets the IDLE event and the connection
        // reset finish.
        assertEquals("complete", await());
        flush();
        assertEquals(Arrays.asList(VpnState.CONNECTED, VpnState.IDLE), heard);
        assertNull(((ClientSessionImpl) session).backend.client.connection);
    }

    @Test
    public void loginFailsWithoutNetwork() throws Exception {
        // Removing the active network makes login fail with NoNetwork.
        shadowOf(core.context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SessionManager.getOrCreateSession(info).getEvents().login(new AnonymousUser("anonymous"), cb);
        assertEquals("NoNetwork", ((VpnError) await()).toTrackerName());
    }

    private void flush() throws InterruptedException {
        Task.call(() -> null, core.executor).waitForCompletion();
    }

    private Object await() throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, idling the main looper so posted
        // callbacks run.
        for (int i = 0; i < 500 && cb.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // getAndSet(null) empties the slot so the next await waits for a fresh result.
        return cb.getAndSet(null);
    }

    /**
     * Raw VpnConnectContext lets one object take results of any type; onComplete stores the string
     * complete.
     */
    private static class Result extends AtomicReference<Object> implements VpnConnectContext, ServerCatalog {
        @Override
        public void onSuccess(Object r) {
            set(r);
        }

        @Override
        public void onComplete() {
            set("complete");
        }

        @Override
        public void onError(VpnError e) {
            set(e);
        }
    }

    /**
     * Its iterator throws IllegalStateException, driving the error path of patchTransports.
     */
    static class BrokenList extends ArrayList<TransportConfig> {
        @Override
        public Iterator<TransportConfig> iterator() {
            throw new IllegalStateException();
        }
    }
}
