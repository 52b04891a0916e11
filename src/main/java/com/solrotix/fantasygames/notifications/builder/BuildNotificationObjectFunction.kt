/*
 * Final step of rich notification building: it takes an optional expanded layout and returns a
 * built Notification for the request. It logs a breadcrumb through the builder's courier. It then
 * configures a NotificationCompat builder with the collapsed custom view and the request's title,
 * message, intent, channel and group, and attaches the expanded view only when one is present.
 */
package com.solrotix.fantasygames.notifications.builder

import android.app.Notification
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.evtetec.util.SimpleOptional
import com.solrotix.fantasy.lm.football.R
import com.solrotix.fantasygames.notifications.NotificationDisplayBreadcrumb
import com.solrotix.fantasygames.notifications.model.NotificationContent.RichNotificationContent

class BuildNotificationObjectFunction(
    private val builder: RichNotificationBuilder,
    private val request: RichNotificationContent,
    private val remoteViews: RemoteViews
) :
    (SimpleOptional<RemoteViews>) -> Notification {
    override fun invoke(expandedView: SimpleOptional<RemoteViews>): Notification {
        builder.courier.send(NotificationDisplayBreadcrumb(
            "imageLoadComplete-buildNotificationObject"
        ))

        val contentIntent = request.pendingIntent
        // value is null when the optional is empty, which is checked below before use.
        val nextExpandedView = expandedView.value
        val channelId = request.channelId

        // A new builder is made on each call, so the timestamp is the build time. Auto-cancel
        // removes the notification once the user taps it.
        return NotificationCompat.Builder(builder.application, channelId)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(remoteViews)
            .setWhen(System.currentTimeMillis())
            .setContentTitle(request.title)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            .setSubText(request.message)
            // High priority only while the app is not in the foreground.
            .setPriority(
                if (ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.RESUMED) NotificationCompat.PRIORITY_DEFAULT
                else NotificationCompat.PRIORITY_HIGH
            )
            .setGroup(request.notificationGroup?.group)
            .apply {
                // An empty optional gives a notification with only the collapsed custom view. A
                // null group leaves it ungrouped.
                if (nextExpandedView != null) {
                    setCustomBigContentView(nextExpandedView)
                }
            }
            .build()
    }
}
