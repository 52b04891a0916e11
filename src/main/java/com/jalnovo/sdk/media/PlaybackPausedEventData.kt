/*
 * QoS payload of a playback pause: which session paused and why, a user pause by default.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PlaybackPausedEventData(
    override val playbackSessionId: String?,
    val cause: PlaybackPauseCause? = PlaybackPauseCause.user
) : BaseQosClientData
