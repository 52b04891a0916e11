/*
 * Two static helpers: a builds the default-id notification channel at default importance under the
 * given display name, and b views an Instant at the UTC offset.
 */
package com.braze.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

public final class u {
    public static NotificationChannel a(String name) {
        return new NotificationChannel("com_appboy_default_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static OffsetDateTime b(Instant instant) {
        return instant.atOffset(ZoneOffset.UTC);
    }
}
