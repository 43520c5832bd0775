/*
 * Receives each object that the event bus delivers to its listeners.
 */
package app.sdk.core;

public interface EventBusListener {
    void onEvent(Object event);
}
