package com.solrotix.fantasygames.notifications.model

import android.app.Notification

/**
 * Class to hold a pending notification.
 *
 * @param id notification id
 * @param notification pending notification
 */
data class PendingNotification(
    val id: Int,
    val notification: Notification
)
