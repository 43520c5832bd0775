package app.sdk.core;

import android.content.Intent;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import bolts.Task;

/** Delivers posted objects to every registered listener, on the bus's executor. */
public final class EventBus {
    public final List<EventBusListener> listeners = new ArrayList<>();
    public final ObjectReceiver receiver = new ObjectReceiver(this);
    public final Executor executor;

    public EventBus(Executor executor) {
        this.executor = executor;
    }

    public ListenerRemover register(EventBusListener listener) {
        // Adds under the list's lock, so anything reading the list must hold the same lock.
        synchronized (listeners) {
            listeners.add(listener);
        }
        // Unregistering is done through the returned remover. A listener registered twice is added
        // twice.
        return new ListenerRemover(this, listener);
    }

    /** Wraps the object in an intent, as the VPN process would send it, and hands it to the receiver. */
    public void post(Parcelable event) {
        // The object travels under extra:object. Listeners run later on the executor, so post
        // returns before any of them.
        receiver.onReceive(new Intent().putExtra("extra:object", event));
    }

    public interface Subscription {
        void unregister();
    }

    public static final class ObjectReceiver {
        public final EventBus owner;

        public ObjectReceiver(EventBus owner) {
            this.owner = owner;
        }

        public void onReceive(Intent intent) {
            // With the core's single-thread executor, events are handled one at a time, in the
            // order they were posted.
            Task.call(new ExtraObjectDispatcher(this, intent), owner.executor);
        }
    }
}
