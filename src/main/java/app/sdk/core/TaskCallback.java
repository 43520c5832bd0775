/*
 * Adapts a result callback into a Bolts task: completion.getTask() finishes with the first result
 * or error it is given.
 */
package app.sdk.core;

import app.sdk.vpn.callback.VpnConnectContext;
import app.sdk.vpn.exceptions.VpnError;
import bolts.TaskCompletionSource;

/** A result callback that completes a task. */
public final class TaskCallback<T> implements VpnConnectContext<T> {
    public final TaskCompletionSource<T> completion = new TaskCompletionSource<>();

    @Override
    public void onSuccess(T result) {
        // trySet ignores later calls, so repeated callbacks do not throw.
        completion.trySetResult(result);
    }

    @Override
    public void onError(VpnError e) {
        completion.trySetError(e);
    }
}
