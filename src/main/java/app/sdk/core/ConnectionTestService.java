/*
 * Runs repeated connection tests while the VPN stays connected and sends each result to tracking.
 * A CONNECTED state event schedules the first TestAttemptTask ten seconds later, and IDLE or
 * PAUSED cancels whatever is pending. Each task asks the transport for connection status, which
 * drives ConnectionTestAttempt and ConnectionTestCallback to fill a future; the task waits up to
 * two minutes, tracks the event and reschedules itself. pendingTest, guarded by the service's
 * monitor, is the shared flag that says testing is still active.
 */
package app.sdk.core;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.api.client.network.HttpClientFactory;
import app.sdk.vpn.log.ProtocolConstants;
import app.sdk.vpn.model.VpnState;
import app.sdk.vpn.remote.ConnectionAttemptId;
import app.sdk.vpn.remote.RemoteVpn;
import app.sdk.vpn.tracking.TrackerEvent;
import app.sdk.vpn.tracking.Tracking;
import bolts.TaskCompletionSource;
import okhttp3.OkHttpClient;

public class ConnectionTestService implements EventBusListener {

    public static final ProtocolConstants log = new ProtocolConstants("ConnectionTestService");

    public final RemoteVpn transport;
    public final ScheduledExecutorService scheduler;
    public final HttpClientFactory tracker;
    /**
     * Candidate probe URLs; each attempt picks one at random.
     */
    public final List<String> probeUrls = new ArrayList<>();
    /**
     * Non-null while a test cycle is active. It is set and cleared only inside blocks synchronized
     * on this service, and TestAttemptTask checks it under the same lock to decide whether to go
     * on.
     */
    public ScheduledFuture<?> pendingTest;

    public ConnectionTestService(Context context, HttpClientFactory tracker, EventBus eventBus, RemoteVpn transport, ScheduledExecutorService scheduler) {
        this.tracker = tracker;
        this.transport = transport;
        this.scheduler = scheduler;
        probeUrls.add("https://file-examples-com.github.io/uploads/2017/02/file_example_JSON_1kb.json");
        eventBus.register(this);
    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof VpnStateEvent) {
            VpnState state = ((VpnStateEvent) event).state;
            if (state == VpnState.CONNECTED) {
                ProtocolConstants.delegate.info(log.tag, "Got connected state");
                synchronized (this) {
                    // A repeated CONNECTED event while a cycle is running does not start a second,
                    // parallel cycle.
                    if (pendingTest == null) {
                        ProtocolConstants.delegate.info(log.tag, "Schedule test");
                        pendingTest = scheduler.schedule(new TestAttemptTask(this, 1), 10L, TimeUnit.SECONDS);
                    } else {
                        ProtocolConstants.delegate.info(log.tag, "Skip test");
                    }
                }
            } else if (state == VpnState.IDLE || state == VpnState.PAUSED) {
                ProtocolConstants.delegate.info(log.tag, "Got idle/paused state. cancel test");
                synchronized (this) {
                    if (pendingTest != null) {
                        // cancel(true) may interrupt a task that is already waiting. Clearing the
                        // field under the lock also stops that task from tracking and rescheduling
                        // when it reaches its own synchronized check.
                        pendingTest.cancel(true);
                        pendingTest = null;
                    }
                }
            }
        }
    }

    /**
     * Tracker event named connection_test. errorMessage, serverIp and connectionInfo are filled in
     * after construction by the attempt and callback classes.
     */
    public static class ConnectionTestEvent extends TrackerEvent {
        public final long attempt;
        public final boolean success;
        public final long durationMs;
        public final long connectedAt;
        public String errorMessage;
        public String serverIp;
        public ConnectionAttemptId connectionInfo;

        public ConnectionTestEvent(boolean success, long durationMs, long attempt, long connectedAt, ConnectionTestAttempt src) {
            super("connection_test");
            this.success = success;
            this.durationMs = durationMs;
            this.attempt = attempt;
            this.connectedAt = connectedAt;
        }

        @Override
        public Bundle toBundle() {
            Bundle extras = new Bundle();
            extras.putString("error", errorMessage);
            JSONObject notes = new JSONObject();
            try {
                notes.put("attempt", attempt);
                notes.put("success", success);
                notes.put("duration", durationMs);
                // JSONObject.put with a null value removes the key, so a missing server IP leaves
                // server_ip out of the notes.
                notes.put("server_ip", serverIp);

                if (connectionInfo != null) {
                    notes.put("caid", connectionInfo.id);
                    // Gives the span from the connection attempt's time to the start of this test
                    // attempt, stored as connectedAt; for example, 1000 and 4000 give 3000.
                    notes.put("connection_time", connectedAt - connectionInfo.time);
                    String startAt;
                    // The NULL sentinel or a zero time is reported as an empty string rather than
                    // 0.
                    if (connectionInfo == ConnectionAttemptId.NULL || connectionInfo.time == 0L) {
                        startAt = "";
                    } else {
                        startAt = Long.toString(connectionInfo.time);
                    }
                    notes.put("connection_start_at", startAt);
                }
            } catch (JSONException e) {
                log.error(e);
            }
            extras.putString("notes", notes.toString());
            return extras;
        }
    }

    /**
     * One test run. attempt starts at 1 and sets the delay before the next run.
     */
    public static class TestAttemptTask implements Runnable {
        public final int attempt;
        public final ConnectionTestService service;

        public TestAttemptTask(ConnectionTestService service, int attempt) {
            this.service = service;
            this.attempt = attempt;
        }

        @Override
        public void run() {
            log.debug("Start test attempt: %d", attempt);
            // The reference and latch carry the event from the async callback chain back to this
            // thread.
            AtomicReference<ConnectionTestEvent> eventRef = new AtomicReference<>();
            CountDownLatch completeLatch = new CountDownLatch(1);

            ConnectionTestService service = this.service;
            int attemptNum = this.attempt;

            TaskCompletionSource<ConnectionTestEvent> future = new TaskCompletionSource<>();
            OkHttpClient client = service.tracker.create();
            service.transport.requestConnectionStatus(new ConnectionTestAttempt(
                service,
                client, 
                System.currentTimeMillis(), 
                attemptNum, 
                future));

            // The continuation receives the reference and the latch, so the future's outcome can
            // reach the waiting thread.
            future.getTask()
                .continueWith(new LatchedResultContinuation(eventRef, completeLatch));

            try {
                // The await result is ignored. After two minutes with no result, eventRef is still
                // null and nothing is tracked for this attempt, but the next attempt is still
                // scheduled.
                completeLatch.await(2L, TimeUnit.MINUTES);
            } catch (InterruptedException e) {
                // An interrupt, for example from cancel(true), is only logged, and the run carries
                // on to the pendingTest check. That check finds null when the cancel came from a
                // state change.
                log.error(e);;
            }

            ProtocolConstants.delegate.info(log.tag, "Finished test");

            synchronized (service) {
                // Only an active cycle tracks its event and continues; after IDLE or PAUSED the
                // field is null and the chain ends here.
                if (service.pendingTest != null) {
                    ProtocolConstants.delegate.info(log.tag, "Running yet. Track event");
                    ConnectionTestEvent event = eventRef.get();
                    if (event != null) {
                        Tracking.tracker.track(event);
                    }
                    // Next attempt waits two minutes per attempt, at most ten minutes
                    int nextAttempt = this.attempt + 1;
                    ScheduledExecutorService scheduler = service.scheduler;
                    // For example, attempt 1 schedules attempt 2 after min(4, 10) = 4 minutes, and
                    // attempt 5 and every later attempt come after 10 minutes. Storing the new
                    // future lets a later cancel reach it.
                    service.pendingTest = scheduler.schedule(new TestAttemptTask(service, nextAttempt), Math.min(nextAttempt * 2, 10), TimeUnit.MINUTES);
                }
            }
        }
    }
}
