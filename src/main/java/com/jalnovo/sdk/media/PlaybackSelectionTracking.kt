package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The tracking part of a playback selection request: the playback session and the standard web id
 * the playback is reported under; either may be absent.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PlaybackSelectionTracking(
    val playbackSessionId: String?,
    val standardWebId: String?
)
