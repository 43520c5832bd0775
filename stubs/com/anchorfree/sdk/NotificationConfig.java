package com.anchorfree.sdk;

/** Stands for the VPN SDK's notification config (vendor code, not served): the notification's title. */
public final class NotificationConfig {
    public final String title;

    public NotificationConfig(String title) {
        this.title = title;
    }
}
