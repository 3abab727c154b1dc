package com.belvovia.common.utils;

import androidx.core.app.NotificationCompat;

/** Keeps the notification builder that the app last set up. */
public final class NotificationHolder {

    private static NotificationCompat.Builder builder;

    private NotificationHolder() {
    }

    public static void setNotificationCompatBuilderInstance(NotificationCompat.Builder instance) {
        builder = instance;
    }

    public static NotificationCompat.Builder getNotificationCompatBuilderInstance() {
        return builder;
    }
}
