/*
 * Adds a built notification to the builder's queue. For grouped requests it also builds the
 * matching group summary right away and stores it against the notification id. The summary is
 * computed from the notifications active at queue time, not at the later time the queue shows the
 * entry.
 */
package com.solrotix.fantasygames.notifications.builder

import android.app.Notification
import com.solrotix.fantasygames.notifications.model.NotificationContent
import com.solrotix.fantasygames.notifications.model.PendingNotification
import java.util.concurrent.Callable

class QueueNotificationCallable(
    private val notification: Notification,
    private val builder: NotificationBuilder,
    private val request: NotificationContent
) : Callable<Unit> {
    override fun call() {
        val pendingNotification = PendingNotification(
            request.notificationId,
            notification
        )

        var hiddenNotification: PendingNotification? = null

        request.notificationGroup?.let {
            val nextGroup = builder.buildGroupSummary(
                notification,
                request.notificationId,
                request.smallIcon,
                it.groupTitle,
                request.channelId
            )
            hiddenNotification = nextGroup?.let { group -> PendingNotification(group.first, group.second) }
        }

        val notificationQueue = builder.notificationQueue

        notificationQueue.pendingNotifications.add(pendingNotification)

        // Stored only when a summary was built. A later request with the same id overwrites this
        // entry.
        hiddenNotification?.let { notificationQueue.replacedNotifications[request.notificationId] = it }
    }

}
