/*
 * Posts or replaces the VPN notification, with the config's title and the state's enum name as
 * text, under a fixed channel and id.
 */
package app.sdk.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.anchorfree.sdk.NotificationConfig;

import java.util.concurrent.Callable;

import app.sdk.vpn.model.VpnState;

/** Posts the VPN notification: the config's title, the state as text. */
public final class NotificationUpdateTask implements Callable<Void> {
    public final NotificationController service;
    public final VpnState state;
    public final NotificationConfig config;

    public NotificationUpdateTask(NotificationController service, VpnState state, NotificationConfig config) {
        this.service = service;
        this.state = state;
        this.config = config;
    }

    @Override
    public Void call() {
        Context context = service.context;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; creating a channel that already exists updates its
        // name, so every call can run this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("vpn", config.title, NotificationManager.IMPORTANCE_LOW));
        }
        // The id is always 1, so each update replaces the one notification instead of adding
        // another; the compat builder ignores the channel id before O.
        manager.notify(1, new NotificationCompat.Builder(context, "vpn").setSmallIcon(android.R.drawable.ic_lock_lock)
                .setContentTitle(config.title).setContentText(state.name()).build());
        return null;
    }
}
