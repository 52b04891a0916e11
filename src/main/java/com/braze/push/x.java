/*
 * Static helpers: a looks up the default-id notification channel from the given manager and yields
 * null if that channel was never created. b formats a date as ISO local date text, with year,
 * month and day separated by dashes.
 */
package com.braze.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class x {
    public static NotificationChannel a(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com_appboy_default_notification_channel");
    }

    public static String b(LocalDateTime localDateTime) {
        String format = localDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
        return format;
    }
}
