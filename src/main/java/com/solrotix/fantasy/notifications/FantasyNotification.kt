/*
 * Holds one notification's fields as read-only strings plus one flag. Each field defaults to an
 * empty string or false when its key is missing from the JSON.
 */
package com.solrotix.fantasy.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FantasyNotification(
        val alert: String = "",
        val author: String = "",
        val conversation: String = "",
        val deepLink: String = "",
        val hash: String = "",
        val isAppLaunched: Boolean = false,
        val message: String = "",
        val notificationId: String = "",
        val swid: String = "",
        @Json(name = "thread-id")
        val threadId: String = "",
        val title: String = "",
        val type: String = "",
        val um: String = "",
        val umBroadcastId: String = ""
)
