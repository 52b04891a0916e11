package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Holds playback rights tracking information
 *
 * @property tracking Playback rights tracking information
 * @property adTracking Playback rights advertising tracking information
 */
@Keep
@JsonClass(generateAdapter = true)
data class PlaybackRightsCheck(
        val tracking: PlaybackRightsTracking,
        val adTracking: PlaybackSelectionAdTracking
)
