/*
 * Defines the handler that MessagingService forwards its lifecycle, message and token callbacks
 * to.
 */
package com.solrotix.fantasygames.notifications.service

import com.solrotix.fantasy.notifications.PushNotificationHandler
import com.solrotix.fantasygames.notifications.model.PushNotification

abstract class MessagingServiceHandler {

    open fun onCreate() {}
    open fun onDestroy() {}
    abstract fun onMessageReceived(notification: PushNotification)
    abstract fun onNewToken(token: String)

    companion object {
        // Falls back to 1 when the value is missing or not a number.
        fun parseNotificationId(handler: PushNotificationHandler, value: String?): Int {
            // "12" gives 12; null or "abc" gives 1; "4294967298" keeps its low 32 bits and gives
            // 2.
            return value?.toLongOrNull()?.toInt()
                ?: 1
        }
    }
}
