/*
 * Ends a task chain by telling a completion callback whether the task faulted; the result itself
 * is dropped.
 */
package app.sdk.core;

import app.sdk.vpn.callback.ServerCatalog;
import app.sdk.vpn.exceptions.VpnError;
import bolts.Continuation;
import bolts.Task;

/** Tells a completion callback how a task ended. */
public final class CompletionContinuation<T> implements Continuation<T, Void> {
    public final ServerCatalog callback;

    public CompletionContinuation(ServerCatalog callback) {
        this.callback = callback;
    }

    @Override
    public Void then(Task<T> task) {
        if (task.isFaulted()) {
            callback.onError(VpnError.of(task.getError()));
        } else {
            // A cancelled task is not faulted, so it also reports complete.
            callback.onComplete();
        }
        return null;
    }
}
