package app.sdk.core;

import java.util.Random;

import app.sdk.vpn.callback.VpnConnectContext;
import app.sdk.vpn.exceptions.VpnError;
import app.sdk.vpn.log.ProtocolConstants;
import app.sdk.vpn.model.ConnectionStatus;

public class ConnectionTestAttempt implements VpnConnectContext<ConnectionStatus> {

    public final p.a0 client;
    public final long startTime;
    public final int attempt;
    public final j.b.b.l_2<ConnectionTestService.ConnectionTestEvent> future;
    public final ConnectionTestService service;

    public ConnectionTestAttempt(ConnectionTestService service, p.a0 client, long startTime, int attempt, j.b.b.l_2<ConnectionTestService.ConnectionTestEvent> future) {
        this.service = service;
        this.client = client;
        this.startTime = startTime;
        this.attempt = attempt;
        this.future = future;
    }


    @Override
    public void onError(VpnError error) {
        ProtocolConstants.delegate.error(ConnectionTestService.log.tag, "Failed to get attempt id", error);
        ConnectionTestService.ConnectionTestEvent event = new ConnectionTestService.ConnectionTestEvent(false, System.currentTimeMillis() - startTime, attempt, startTime, null);
        event.errorMessage = error.toTrackerName();
        future.a.v(event);
    }

    @Override
    public void onSuccess(ConnectionStatus probeResult) {
        p.a0 client = this.client;
        p.d0.a builder = new p.d0.a();
        ConnectionTestService service = this.service;
        int index = new Random().nextInt(service.probeUrls.size());
        builder.f(service.probeUrls.get(index));
        p.i_2 call = client.a(builder.a());
        ConnectionTestCallback responseCallback = new ConnectionTestCallback(this, probeResult);
        ((p.c0) call).a(responseCallback);
    }
}
