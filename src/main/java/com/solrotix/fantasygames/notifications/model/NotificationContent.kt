/*
 * Describes, as plain data, a notification still to be built, as one of two variants that share an
 * id, an optional group and a channel id. The simple variant adds an optional ticker, vibration
 * pattern, lights and color. The rich variant requires a group and adds icon and main image URLs
 * plus a video flag.
 */
package com.solrotix.fantasygames.notifications.model

import android.app.PendingIntent
import android.net.Uri

import com.solrotix.fantasy.lm.football.R

/**
 * Notification content.
 * Used as a "descriptor" to represent the notification UI
 * to be constructed.
 */
sealed class NotificationContent(
    open val notificationId: Int,
    open val notificationGroup: NotificationGroup?,
    open val channelId: String
) {
    /**
     * Each variant overrides this with a default of R.drawable.ic_notification.
     */
    abstract val smallIcon: Int

    data class SimpleNotificationContent(
        override val notificationId: Int,
        val title: String,
        val message: String,
        override val smallIcon: Int = R.drawable.ic_notification,
        val soundResource: Uri,
        override val notificationGroup: NotificationGroup?,
        val pendingIntent: PendingIntent,
        override val channelId: String,
        val tickerText: String? = null,
        val vibratePattern: LongArray? = null,
        val notificationLights: Int? = null,
        val color: Int? = null
    ) : NotificationContent(notificationId, notificationGroup, channelId)

    /**
     * Unlike the simple variant, notificationGroup is non-null here, so every rich notification
     * belongs to a group.
     */
    data class RichNotificationContent(
        override val notificationId: Int,
        val title : String,
        val message: String,
        override val smallIcon: Int = R.drawable.ic_notification,
        val soundResource: Uri,
        override val notificationGroup: NotificationGroup,
        val pendingIntent: PendingIntent,
        override val channelId: String,
        val iconUrl: String,
        val mainImageUrl: String,
        val isVideoContent: Boolean

    ) : NotificationContent(notificationId, notificationGroup, channelId)
}
