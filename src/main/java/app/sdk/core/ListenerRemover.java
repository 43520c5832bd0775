/*
 * Subscription handle that removes one listener from its event bus. It locks the listener list, as
 * ExtraObjectDispatcher does, so a removal never overlaps that delivery loop.
 */
package app.sdk.core;

public final class ListenerRemover implements EventBus.Subscription {
    public final EventBus registry;
    public final EventBusListener listener;

    public ListenerRemover(EventBus registry, EventBusListener listener) {
        this.registry = registry;
        this.listener = listener;
    }

    @Override
    public void unregister() {
        synchronized (registry.listeners) {
            registry.listeners.remove(listener);
        }
    }
}
