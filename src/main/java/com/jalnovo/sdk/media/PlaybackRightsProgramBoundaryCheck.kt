package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Holds playback rights program boundary check information
 *
 * @property airing Airing information that playback rights pertain to
 * @property playbackRights Playback rights check information
 * @property playbackId Playback id
 */
@Keep
@JsonClass(generateAdapter = true)
data class PlaybackRightsProgramBoundaryCheck(
        override val airing: PlaybackRightsAiring,
        override val playbackRights: PlaybackRightsCheck,
        override val playbackId: String
): IPlaybackRightsProgramBoundaryCheck
