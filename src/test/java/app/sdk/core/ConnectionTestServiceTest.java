/*
 * Robolectric tests for ConnectionTestService, wired to an EventBus that delivers on the posting
 * thread, a RemoteVpn and a single-thread scheduler. The first test checks how VPN state events
 * schedule and cancel the pending test. The second runs test attempts by hand against a mock HTTP
 * server and checks each event the tracker records, in order.
 */
package app.sdk.core;

import static org.junit.Assert.*;

import android.app.Application;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.sdk.api.client.network.HttpClientFactory;
import app.sdk.core.ConnectionTestService.ConnectionTestEvent;
import app.sdk.vpn.model.ConnectionStatus;
import app.sdk.vpn.model.ServerConnection;
import app.sdk.vpn.model.VpnState;
import app.sdk.vpn.remote.ConnectionAttemptId;
import app.sdk.vpn.remote.RemoteVpn;
import app.sdk.vpn.tracking.Tracking;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectionTestServiceTest {
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Runnable::run makes post deliver synchronously, so each assertion after a post sees the
     * service's reaction.
     */
    private final EventBus bus = new EventBus(Runnable::run);
    private final RemoteVpn vpn = new RemoteVpn(bus);
    private final ConnectionTestService service = new ConnectionTestService(RuntimeEnvironment.getApplication(),
            new HttpClientFactory(), bus, vpn, scheduler);

    @After
    public void tearDown() {
        // shutdownNow stops scheduled tests so they do not run after the test ends.
        scheduler.shutdownNow();
    }

    @Test
    public void connectedSchedulesOneTestAndIdleOrPausedCancels() {
        bus.post(new VpnStateEvent(VpnState.CONNECTED));
        ScheduledFuture<?> test = service.pendingTest;
        // A delay above 9000 ms shows the first test is scheduled more than nine seconds out.
        assertTrue(test.getDelay(TimeUnit.MILLISECONDS) > 9000L);
        bus.post(new VpnStateEvent(VpnState.CONNECTED));
        // A repeated CONNECTED keeps the existing future rather than scheduling another.
        assertSame(test, service.pendingTest);
        bus.post(new VpnStateEvent(VpnState.PAUSED));
        assertNull(service.pendingTest);
        assertTrue(test.isCancelled());
        bus.post(new VpnStateEvent(VpnState.CONNECTED));
        bus.post(new VpnStateEvent(VpnState.IDLE));
        assertNull(service.pendingTest);
    }

    @Test
    public void attemptProbesAndTracks() throws Exception {
        List<ConnectionTestEvent> tracked = new ArrayList<>();
        Tracking.tracker = event -> tracked.add((ConnectionTestEvent) event);
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse().setResponseCode(503));
        server.start();
        service.probeUrls.clear();
        service.probeUrls.add(server.url("/probe").toString());
        // A dummy future an hour away gives the service a pending test that the attempts are
        // expected to replace.
        service.pendingTest = scheduler.schedule(() -> { }, 1L, TimeUnit.HOURS);
        // Runs while the VPN is still IDLE, so the first tracked event carries NotConnected.
        attempt();
        // Setting state and status directly makes the status request succeed with attempt caid1 at
        // time 5 and server 192.0.2.7.
        vpn.state = VpnState.CONNECTED;
        vpn.status = new ConnectionStatus(new ConnectionAttemptId("caid1", 5L),
                Collections.singletonList(new ServerConnection("192.0.2.7")));
        // These two attempts use the two queued responses: the default 200 gives success, then 503
        // gives code:503.
        attempt();
        attempt();
        server.shutdown();
        // With the server shut down the probe cannot connect, which is tracked as
        // ConnectException.
        attempt();
        assertEquals("NotConnected", tracked.get(0).errorMessage);
        ConnectionTestEvent ok = tracked.get(1);
        assertTrue(ok.success);
        assertEquals("192.0.2.7", ok.serverIp);
        assertEquals("code:503", tracked.get(2).errorMessage);
        assertEquals("ConnectException", tracked.get(3).errorMessage);
        // The notes JSON carries the attempt id and its start time, here 5, as strings.
        JSONObject notes = new JSONObject(ok.toBundle().getString("notes"));
        assertEquals("caid1", notes.getString("caid"));
        assertEquals("5", notes.getString("connection_start_at"));
        ScheduledFuture<?> next = service.pendingTest;
        // The attempts left a new pending test at most 240 seconds away, which IDLE then cancels.
        assertTrue(next.getDelay(TimeUnit.SECONDS) <= 240L);
        bus.post(new VpnStateEvent(VpnState.IDLE));
        assertTrue(next.isCancelled());
    }

    private void attempt() {
        new ConnectionTestService.TestAttemptTask(service, 1).run();
    }
}
