/*
 * Takes the Parcelable stored under "extra:object" in an intent and passes it to each listener of
 * the owning event bus. Delivery holds the listener list's lock, so ListenerRemover, which takes
 * the same lock, waits until the loop ends. A missing extra delivers null to each listener.
 */
package app.sdk.core;

import android.content.Intent;
import android.os.Parcelable;

import java.util.concurrent.Callable;

public final class ExtraObjectDispatcher implements Callable<Object> {
    public final EventBus.ObjectReceiver dispatcher;
    public final Intent intent;

    public ExtraObjectDispatcher(EventBus.ObjectReceiver dispatcher, Intent intent) {
        this.dispatcher = dispatcher;
        this.intent = intent;
    }

    @Override
    public Object call() {
        synchronized (dispatcher.owner.listeners) {
            Parcelable parc = intent.getParcelableExtra("extra:object");
            for (EventBusListener listener : dispatcher.owner.listeners) {
                listener.onEvent(parc);
            }
        }
        return null;
    }
}
