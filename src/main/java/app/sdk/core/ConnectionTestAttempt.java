/*
 * Gets the VPN connection status for one test attempt. On success it sends an HTTP GET to a
 * randomly picked probe URL and hands the response to ConnectionTestCallback. On error it
 * completes the attempt's future at once with a failed event that carries the error's tracker
 * name. The future is the only channel back to the waiting TestAttemptTask.
 */
package app.sdk.core;

import java.util.Random;

import app.sdk.vpn.callback.VpnConnectContext;
import app.sdk.vpn.exceptions.VpnError;
import app.sdk.vpn.log.ProtocolConstants;
import app.sdk.vpn.model.ConnectionStatus;
import bolts.TaskCompletionSource;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ConnectionTestAttempt implements VpnConnectContext<ConnectionStatus> {

    public final OkHttpClient client;
    public final long startTime;
    public final int attempt;
    public final TaskCompletionSource<ConnectionTestService.ConnectionTestEvent> future;
    public final ConnectionTestService service;

    public ConnectionTestAttempt(ConnectionTestService service, OkHttpClient client, long startTime, int attempt, TaskCompletionSource<ConnectionTestService.ConnectionTestEvent> future) {
        this.service = service;
        this.client = client;
        this.startTime = startTime;
        this.attempt = attempt;
        this.future = future;
    }


    @Override
    public void onError(VpnError error) {
        ProtocolConstants.delegate.error(ConnectionTestService.log.tag, "Failed to get attempt id", error);
        // Duration is measured from startTime, and startTime is also stored as connectedAt; no
        // attempt id or server IP is known yet, so both stay null.
        ConnectionTestService.ConnectionTestEvent event = new ConnectionTestService.ConnectionTestEvent(false, System.currentTimeMillis() - startTime, attempt, startTime, null);
        event.errorMessage = error.toTrackerName();
        future.trySetResult(event);
    }

    @Override
    public void onSuccess(ConnectionStatus probeResult) {
        Request.Builder builder = new Request.Builder();
        // probeUrls must not be empty, or nextInt throws; with the single URL the service adds,
        // the index is always 0.
        int index = new Random().nextInt(service.probeUrls.size());
        builder.url(service.probeUrls.get(index));
        Call call = client.newCall(builder.build());
        ConnectionTestCallback responseCallback = new ConnectionTestCallback(this, probeResult);
        call.enqueue(responseCallback);
    }
}
