/*
 * Builds a standard big-text Notification from SimpleNotificationContent and wraps it in a Single.
 * Any other content type is rejected with an error Single. Priority depends on whether the app
 * process is resumed, and updateBuildDate runs once the Single succeeds.
 */
package com.solrotix.fantasygames.notifications.builder

import android.app.Application
import android.app.Notification

import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.evtetec.courier.Courier
import com.evtetec.helper.app.StringHelper
import com.solrotix.fantasygames.notifications.NotificationQueue
import com.solrotix.fantasygames.notifications.model.NotificationContent
import com.solrotix.fantasygames.notifications.model.NotificationContent.SimpleNotificationContent

import io.reactivex.Single

class SimpleNotificationBuilder(
    override val application: Application,
    override val stringHelper: StringHelper,
    private val config: NotificationQueue,
    private val courier: Courier
) : NotificationBuilder() {

    override val notificationQueue: NotificationQueue
        get() = config

    /**
     * The notification is built eagerly when this method is called, because Single.just takes an
     * already-built value. An exception thrown while building therefore escapes this call instead
     * of arriving as a Single error. updateBuildDate runs only when a subscriber receives the
     * result.
     */
    fun buildNotification(notification: NotificationContent): Single<Notification> {
        if (notification is SimpleNotificationContent) {
            // Title and text are set even when empty, unlike the rich builder, which skips empty
            // strings.
            return Single.just(
                NotificationCompat.Builder(application, notification.channelId)
                    .setContentTitle(notification.title)
                    .setContentText(notification.message)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(notification.smallIcon)
                    .setContentIntent(notification.pendingIntent)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSound(notification.soundResource)
                    .setPriority(
                        if (ProcessLifecycleOwner.get()
                                .lifecycle.currentState == Lifecycle.State.RESUMED
                        ) NotificationCompat.PRIORITY_DEFAULT else NotificationCompat.PRIORITY_HIGH
                    )
                    .setStyle(NotificationCompat.BigTextStyle().bigText(notification.message))
                    .apply {
                        if (notification.notificationGroup != null) {
                            setGroup(notification.notificationGroup.group)
                        }
                        // color holds a color resource id resolved through getColor. A null color
                        // leaves the builder's default accent, which is the case for all
                        // rich-to-simple fallbacks.
                        val color = notification.color
                        if (color != null) {
                            setColor(application.getColor(color))
                        }
                    }
                    .build()
            ).doOnSuccess {
                updateBuildDate()
            }
        } else {
            // Any content that is not SimpleNotificationContent fails here without sending an
            // event.
            return Single.error(
                Throwable("SimpleNotificationBuilder unexpected DisplayNotification")
            )
        }
    }
}
