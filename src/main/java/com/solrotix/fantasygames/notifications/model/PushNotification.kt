/*
 * Holds the fields of an incoming push payload and can be parsed by Moshi and passed in a Parcel.
 */
package com.solrotix.fantasygames.notifications.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PushNotification(
    val alert: String = "",
    val author: String = "",
    val conversation: String = "",
    val deepLink: String = "",
    val game: String = "",
    val hash: String = "",
    val swid: String = "",
    @Json(name = "thread-id")
    val threadId: String = "",
    val type: String = "",
    val um: String = "",
    val umBroadcastId: String = "",
    @Json(name = "bloomed-image-url")
    val bloomedImageUrl: String = "",
    val notificationId: String = "1",
    val message: String = "",
    @Json(name = "thumbnail-url")
    val thumbnailUrl: String = "",
    val title: String = "",
    @Json(name = "video-thumbnail-url")
    val videoThumbnailUrl: String = "",
    @Json(name = "video-url")
    val videoUrl: String = "",
    val json: String? = null
) : Parcelable
