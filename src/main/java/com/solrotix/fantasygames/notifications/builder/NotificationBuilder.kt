/*
 * Base for notification builders: subclasses supply the application, string helper and queue, and
 * this class adds a last-build timestamp and group summary creation. buildGroupSummary reads what
 * the system is showing at call time, so its result depends on when it runs.
 */
package com.solrotix.fantasygames.notifications.builder

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import com.evtetec.helper.app.StringHelper
import com.solrotix.fantasy.lm.football.R
import com.solrotix.fantasygames.notifications.NotificationQueue

abstract class NotificationBuilder {
    abstract val application: Application
    abstract val stringHelper: StringHelper
    abstract val notificationQueue: NotificationQueue

    /**
     * When this builder last built a notification, in epoch milliseconds; 0 before the first.
     */
    var buildDate: Long = 0L
        private set

    /**
     * Records the current time as the last build time.
     */
    fun updateBuildDate() {
        buildDate = System.currentTimeMillis()
    }

    /**
     * Returns a summary id and notification when the notification has a group and at least two of
     * that group's notifications would be showing. Otherwise it returns null.
     */
    fun buildGroupSummary(
            notification: Notification,
            notificationId : Int,
            smallIcon: Int,
            groupTitle: String?,
            channelId: String
        ) : Pair<Int, Notification>? {
        notification.group?.let {
            // The summary id is the group key's String hashCode, so every summary for one group
            // reuses one id and replaces the previous summary.
            val nextGroupSummaryId = it.hashCode()
            val notificationManager = application.getSystemService(NotificationManager::class.java)
            val activeNotifications = notificationManager?.activeNotifications ?: emptyArray()
            val activeAlertsInGroup = ArrayList<Notification>()

            // Drops the current summary and any earlier copy of this notification, which is
            // counted once below. Inside the group filter, it refers to the group key, not the
            // alert.
            activeNotifications.filter {
                it.id != nextGroupSummaryId && it.id != notificationId
            }.mapNotNull {
                it.notification
            }.filter { alert ->
                alert.group == it
            }.forEach {
                activeAlertsInGroup.add(it)
            }

            activeAlertsInGroup.add(notification)
            // Example: one other active alert in the group plus this one gives 2, so a summary is
            // built. With none, or with no manager, the size is 1 and null is returned.
            if (activeAlertsInGroup.size < 2) return null
            val group = NotificationCompat.Builder(application, channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(groupTitle)
                .setContentText(stringHelper.retrieve(R.string.notification_summary_content_text, activeAlertsInGroup.size))
                .setAutoCancel(true)
                .setGroup(it)
                .setGroupSummary(true)
                .setStyle(
                    NotificationCompat.InboxStyle().also { style ->
                        var messages = mutableListOf<String>()
                        // Lines come from each alert's title extra. Null and empty titles are
                        // skipped, and this notification's title comes last.
                        activeAlertsInGroup.map {
                            it.extras?.getString(Notification.EXTRA_TITLE)
                        }.forEach {
                            it?.let {
                                messages.add(it)
                            }
                        }

                        messages.filter {
                            it.isNotEmpty()
                        }.forEach {
                            style.addLine(it)
                        }

                        style.setBigContentTitle(groupTitle)
                    }
                )
                .setContentIntent(notification.contentIntent)
                .build()

            return Pair(nextGroupSummaryId, group)
        }

        return null
    }
}
