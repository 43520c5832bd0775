/*
 * Lets a thread wait for an asynchronous test attempt: the continuation stores the task's event in
 * the shared reference, then counts the latch down.
 */
package app.sdk.core;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import bolts.Continuation;
import bolts.Task;

/** Keeps a test attempt's event and releases the waiting thread. */
public final class LatchedResultContinuation implements Continuation<ConnectionTestService.ConnectionTestEvent, Void> {
    public final AtomicReference<ConnectionTestService.ConnectionTestEvent> result;
    public final CountDownLatch latch;

    public LatchedResultContinuation(AtomicReference<ConnectionTestService.ConnectionTestEvent> result, CountDownLatch latch) {
        this.result = result;
        this.latch = latch;
    }

    @Override
    public Void then(Task<ConnectionTestService.ConnectionTestEvent> task) {
        // Set before countDown, so the thread returning from await sees the event; a faulted task
        // stores null.
        result.set(task.getResult());
        latch.countDown();
        return null;
    }
}
