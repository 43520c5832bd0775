/*
 * Holds the context and the executor used for notification updates; NotificationUpdateTask reads
 * the context from it.
 */
package app.sdk.core;

import android.content.Context;

import java.util.concurrent.Executor;

/** Shows the VPN notification. */
public final class NotificationController {
    public final Context context;
    public final Executor executor;

    public NotificationController(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }
}
