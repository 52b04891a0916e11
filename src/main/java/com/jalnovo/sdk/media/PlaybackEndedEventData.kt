package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Event data reported when a playback ends.
 *
 * @property playbackSessionId ID of the playback session.
 * @property playhead Playhead position at which playback ended.
 * @property cause Reason for the playback ending. See [PlaybackEndCause].
 * @property error Playback error, if any.
 * @property errorDetail Detailed error information.
 * @property cdnRequestedTrail CDNs requested during the playback session.
 * @property cdnFailedTrail CDNs that failed during the playback session.
 * @property cdnFallbackCount Count of CDN fallbacks that have occurred during the playback session.
 * @property isCdnFallback Whether a fallback to another CDN occurred during playback.
 */
@JsonClass(generateAdapter = true)
@Keep
data class PlaybackEndedEventData(
    override val playbackSessionId: String?,
    val playhead: Long,
    val cause: PlaybackEndCause?,
    val error: PlaybackError? = null,
    val errorDetail: String? = null,
    val cdnRequestedTrail: List<String>? = null,
    val cdnFailedTrail: List<String>? = null,
    val cdnFallbackCount: Int = 0,
    val isCdnFallback: Boolean? = null,
) : BaseQosClientData
