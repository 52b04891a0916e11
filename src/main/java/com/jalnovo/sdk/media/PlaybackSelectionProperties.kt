package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The playback part of a playback selection request. The attributes go out under the key
 * "attributes"; attributes and tracking are required, adTracking and preferences may be absent.
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class PlaybackSelectionProperties(
    @Json(name = "attributes") val playbackAttributes: PlaybackSelectionAttributes,
    val tracking: PlaybackSelectionTracking,
    val adTracking: PlaybackSelectionAdTracking?,
    val preferences: PlaybackSelectionPreferences?
)
