/*
 * Forwards each command to an inner executor that can be replaced; delegate is read on every call,
 * so swapping it redirects later work.
 */
package app.sdk.core;

import java.util.concurrent.Executor;

public class DelegatingExecutor implements Executor {
    public Executor delegate;

    public DelegatingExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
