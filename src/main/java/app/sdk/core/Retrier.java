package app.sdk.core;

import bolts.Task;

/** Runs a factory's task and makes a new one while it fails, up to a number of attempts. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class Retrier {

    public interface TaskFactory {
        Task create(int attempt);
    }

    public static Task run(TaskFactory factory, int attempt, int attempts) {
        // Example: run(f, 1, 2) tries attempts 1 and 2, and after a second failure that failed
        // task is returned. Cancelled tasks are not retried.
        return factory.create(attempt).continueWithTask(task ->
                ((Task) task).isFaulted() && attempt < attempts ? run(factory, attempt + 1, attempts) : task);
    }
}
