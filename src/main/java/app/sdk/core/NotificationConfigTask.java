/*
 * Continuation that takes the notification config from the previous task's result. It schedules
 * NotificationUpdateTask with that config and the captured VPN state on the controller's executor,
 * and returns the new task. A faulted previous task gives a null result, so the update then
 * receives a null config.
 */
package app.sdk.core;

import com.anchorfree.sdk.NotificationConfig;

import app.sdk.vpn.model.VpnState;
import bolts.Continuation;
import bolts.Task;

public final class NotificationConfigTask implements Continuation {
    public final VpnState state;
    public final NotificationController service;

    public NotificationConfigTask(NotificationController service, VpnState state) {
        this.service = service;
        this.state = state;
    }

    @Override
    public Object then(Task task) {
        NotificationConfig cfg = (NotificationConfig) task.getResult();
        return Task.call(new NotificationUpdateTask(service, state, cfg), service.executor);
    }
}
