/*
 * Turns the outcome of the probe request into a ConnectionTestEvent and completes the attempt's
 * future with it, which releases the waiting test task. Both paths attach the attempt id, and the
 * IP of the first server connection when one exists. trySetResult leaves the future unchanged if
 * it is already complete.
 */
package app.sdk.core;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import app.sdk.vpn.log.ProtocolConstants;
import app.sdk.vpn.model.ConnectionStatus;
import app.sdk.vpn.model.ServerConnection;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ConnectionTestCallback implements Callback {

    public final ConnectionTestAttempt attempt;
    public final ConnectionStatus probeResult;

    public ConnectionTestCallback(ConnectionTestAttempt attempt, ConnectionStatus probeResult) {
        this.attempt = attempt;
        this.probeResult = probeResult;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ProtocolConstants.delegate.error(ConnectionTestService.log.tag, "Request failed", e);
        ConnectionTestService.ConnectionTestEvent event = new ConnectionTestService.ConnectionTestEvent(false,
                System.currentTimeMillis() - attempt.startTime, attempt.attempt, attempt.startTime, null);
        event.connectionInfo = probeResult.attemptId;

        List<ServerConnection> servers = probeResult.connections;
        // The connection list may be empty, in which case serverIp stays null.
        if (servers.size() > 0) {
            event.serverIp = servers.get(0).getServerIp();
        }

        String errorMsg;

        // Timeouts and unknown hosts get fixed names; any other IOException reports its simple
        // class name, for example ConnectException.
        if (e instanceof UnknownHostException) {
            errorMsg = "UnknownHostException";
        }
        else if (e instanceof SocketTimeoutException) {
            errorMsg = "SocketTimeoutException";
        }
        else {
            errorMsg = e.getClass().getSimpleName();
        }

        event.errorMessage = errorMsg;
        attempt.future.trySetResult(event);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ProtocolConstants.delegate.info(ConnectionTestService.log.tag, "Request success");
        // Only status codes 200 to 299 count as success; a 404, for example, gives success false
        // and the error "code:404".
        ConnectionTestService.ConnectionTestEvent event = new ConnectionTestService.ConnectionTestEvent(response.isSuccessful(),
                System.currentTimeMillis() - attempt.startTime, attempt.attempt, attempt.startTime, null);
        List<ServerConnection> servers = probeResult.connections;
        if (servers.size() > 0) {
            event.serverIp = servers.get(0).getServerIp();
        }
        event.connectionInfo = probeResult.attemptId;
        if (!response.isSuccessful()) {
            event.errorMessage = "code:" + response.code();
        }
        // Closing the response releases its body and connection before the result is handed on.
        response.close();
        attempt.future.trySetResult(event);
    }
}
