/*
 * Posts a notification at once and then, when the request names a group, the group summary built
 * for it. It returns Unit when a summary was posted. It returns null when there is no group or no
 * summary, or when the notification manager is unavailable.
 */
package com.solrotix.fantasygames.notifications.builder

import android.app.Notification
import android.app.NotificationManager
import com.solrotix.fantasygames.notifications.model.NotificationContent
import java.util.concurrent.Callable

class PostNotificationCallable(private val notification: Notification, private val builder: NotificationBuilder, private val request: NotificationContent): Callable<Unit?> {
    override fun call(): Unit? {
        val notificationManager: NotificationManager? = builder.application.getSystemService(NotificationManager::class.java)
        notificationManager?.notify(request.notificationId, notification)

        return request.notificationGroup?.let {
            val nextGroup = builder.buildGroupSummary(notification, request.notificationId, request.smallIcon, it.groupTitle, request.channelId)
            nextGroup?.let {
                val nextNotificationManager: NotificationManager? = builder.application.getSystemService(NotificationManager::class.java)
                nextNotificationManager?.notify(it.first, it.second)
            }
        }
    }
}
