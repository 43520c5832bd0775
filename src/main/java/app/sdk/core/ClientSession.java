/*
 * Declares the services a client session exposes, plus one shared thread-safe map of live sessions
 * keyed by client id.
 */
package app.sdk.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public interface ClientSession {

    Map<String, ClientSession> sessions = new ConcurrentHashMap<>();

    SessionEventBus getEvents();

    AppComponent getSessionStore();

    BackendController getBackend();

    AppComponent getVpn();

    void clear();
}
