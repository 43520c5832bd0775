package app.sdk.core;

import com.anchorfree.sdk.NotificationConfig;

import app.sdk.vpn.model.VpnState;

public final class NotificationConfigTask implements j.b.b.h_2 {
    public final VpnState state;
    public final NotificationController service;

    public NotificationConfigTask(NotificationController service, VpnState state) {
        this.service = service;
        this.state = state;
    }

    @Override
    public Object a(j.b.b.j_2 task) {
        NotificationController service = this.service;
        VpnState state = this.state;
        NotificationConfig cfg = (NotificationConfig) task.n();
        return j.b.b.j_2.a(new NotificationUpdateTask(service, state, cfg), service.executor);
    }
}
