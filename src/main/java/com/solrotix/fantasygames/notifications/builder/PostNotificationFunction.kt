/*
 * Maps a built notification to a Completable that queues it through QueueNotificationCallable when
 * subscribed, without posting it. It is shown only once NotificationQueue.showNextNotification
 * reaches it.
 */
package com.solrotix.fantasygames.notifications.builder

import android.app.Notification
import com.solrotix.fantasygames.notifications.model.NotificationContent
import io.reactivex.Completable

class PostNotificationFunction(private val request: NotificationContent, private val builder: NotificationBuilder): (Notification) -> Completable {
    override fun invoke(notification: Notification): Completable {
        return Completable.fromCallable(QueueNotificationCallable(notification, builder, request))
    }
}
