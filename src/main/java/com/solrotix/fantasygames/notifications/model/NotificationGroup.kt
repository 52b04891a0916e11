package com.solrotix.fantasygames.notifications.model

/**
 * Group metadata of a notification.
 *
 * @param groupTitle title of the group
 */
data class NotificationGroup(
    val group: String,
    val groupTitle: String
)
