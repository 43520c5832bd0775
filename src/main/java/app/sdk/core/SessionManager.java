/*
 * Static entry points that manage client sessions in the shared ClientSession map and queue the
 * matching storage work on the config store's executor. Changes to the map happen under the map's
 * monitor, while client records are saved or removed later as tasks, so a caller can return before
 * storage catches up. The class also forwards VPN state requests and transport patches, delivering
 * results on the SDK callback executor.
 */
package app.sdk.core;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.UnifiedSDKConfig;

import java.util.List;
import java.util.Map;

import app.sdk.vpn.callback.ServerCatalog;
import app.sdk.vpn.callback.VpnConnectContext;
import app.sdk.vpn.model.VpnState;
import bolts.Task;

public final class SessionManager {

    public static void removeSession(String clientId) {
        Map<String, ClientSession> sessions = ClientSession.sessions;
        synchronized (sessions) {
            // Clearing inside the lock keeps getOrCreateSession, which takes the same lock, from
            // returning a session that is being torn down.
            ClientSession session = sessions.remove(clientId);
            if (session != null) {
                session.clear();
            }
        }
        SdkCore.getInstance();
        SdkConfigStore session = SdkCore.getInstance().configStore;
        Task.call(new RemoveClientTask(session, clientId), session.executor);
    }

    public static ClientSession getOrCreateSession(ClientInfo clientInfo) {
        // A default config is built on every call, even when an existing session is returned.
        SdkConfigBuilder builder = UnifiedSDKConfig.newBuilder();
        UnifiedSDKConfig cfg = new UnifiedSDKConfig(builder);
        SdkCore.getInstance();
        Map<String, ClientSession> sessions = ClientSession.sessions;
        synchronized (sessions) {
            // Every call uses this one fixed id, so all callers share one session, and later
            // calls' clientInfo is ignored once that session exists.
            String clientId = "[vpnAccess]";
            ClientSession session = sessions.get(clientId);
            if (session == null) {
                session = new ClientSessionImpl(clientInfo, cfg);
                SdkCore.getInstance();
                SdkConfigStore session2 = SdkCore.getInstance().configStore;
                Task.call(new SaveClientTask(session2, clientId, clientInfo, cfg), session2.executor);
                sessions.put(clientId, session);
            }
            return session;
        }
    }

    public static void observeState(VpnConnectContext<VpnState> context) {
        SdkCore.getInstance().stateProvider.getState()
                .continueWith(new StateCallbackContinuation(context), SdkCore.callbackExecutor, null);
    }

    public static void patchTransports(List<TransportConfig> transports, ServerCatalog callback) {
        SdkConfigStore session = SdkCore.getInstance().configStore;
        // The callback runs after the save finishes, whether it succeeded or failed, because
        // continueWith runs on both outcomes.
        Task.call(new SaveTransportsTask(session, transports), session.executor).continueWith(new CompletionContinuation(callback), SdkCore.callbackExecutor, null);
    }

    public static void clearAll() {
        Map<String, ClientSession> sessions = ClientSession.sessions;
        synchronized (sessions) {
            // removeSession takes the same monitor again, which Java allows, and the concurrent
            // map's key iterator tolerates the removals made during the loop.
            for (String key : sessions.keySet()) {
                removeSession(key);
            }
        }
    }
}
