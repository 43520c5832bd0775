/*
 * Ends a task chain by giving the task's outcome to a result callback, with any failure turned
 * into a VpnError.
 */
package app.sdk.core;

import app.sdk.vpn.callback.VpnConnectContext;
import app.sdk.vpn.exceptions.VpnError;
import bolts.Continuation;
import bolts.Task;

/** Hands a task's result or error to a result callback. */
public final class StateCallbackContinuation<T> implements Continuation<T, Void> {
    public final VpnConnectContext<T> context;

    public StateCallbackContinuation(VpnConnectContext<T> context) {
        this.context = context;
    }

    @Override
    public Void then(Task<T> task) {
        if (task.isFaulted()) {
            context.onError(VpnError.of(task.getError()));
        } else {
            // A cancelled task is not faulted, so onSuccess gets its null result.
            context.onSuccess(task.getResult());
        }
        return null;
    }
}
