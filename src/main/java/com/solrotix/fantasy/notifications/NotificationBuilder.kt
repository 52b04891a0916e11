package com.solrotix.fantasy.notifications

import android.app.Application
import android.app.NotificationManager
import com.solrotix.fantasygames.notifications.model.PendingNotification

/**
 * Posts a built notification and then its group summary, so the summary follows the notification
 * it counts.
 */
class NotificationBuilder(private val application: Application) {

    fun show(entry: PendingNotification, summary: PendingNotification?) {
        val notificationManager = application.getSystemService(NotificationManager::class.java) ?: return
        notificationManager.notify(entry.id, entry.notification)
        summary?.let { notificationManager.notify(it.id, it.notification) }
    }
}
