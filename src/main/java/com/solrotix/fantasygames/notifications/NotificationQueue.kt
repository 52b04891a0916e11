/*
 * Holds notifications waiting to be shown, in arrival order, plus group summaries tied to them by
 * notification id. QueueNotificationCallable fills both collections, and showNextNotification
 * drains one entry per call by posting the notification and then its summary. Both collections are
 * plain mutable and exposed to callers.
 */
package com.solrotix.fantasygames.notifications

import android.app.Application
import android.app.NotificationManager
import com.solrotix.fantasygames.notifications.model.PendingNotification

class NotificationQueue(private val application: Application) {
    val pendingNotifications = mutableListOf<PendingNotification>()

    // Group summaries to post together with a pending notification, keyed by its id.
    val replacedNotifications = mutableMapOf<Int, PendingNotification>()

    /**
     * With an empty list this does nothing and leaves the map untouched.
     */
    fun showNextNotification() {
        val nextNotification = pendingNotifications.firstOrNull()
        nextNotification?.let {
            application.getSystemService(NotificationManager::class.java)?.notify(it.id, it.notification)

            val hiddenNotification = replacedNotifications[it.id]
            hiddenNotification?.let {
                application.getSystemService(NotificationManager::class.java)
                    ?.notify(hiddenNotification.id, hiddenNotification.notification)
            }
        }

        // The head is removed even when the system service is unavailable and nothing was posted.
        // Its summary entry goes with it, so the map only keeps entries for ids still queued.
        val nextNotificationToRemove = if (pendingNotifications.isEmpty()) null else pendingNotifications.removeAt(0)
        nextNotificationToRemove?.let {
            replacedNotifications.remove(nextNotificationToRemove.id)
        }
    }
}
