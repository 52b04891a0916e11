package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Holds playback rights program boundary check information
 *
 * @property airing Airing information that playback rights pertain to
 * @property playbackRights Playback rights check information
 * @property playbackId Playback id
 * @property tveAuth Tve auth, may be null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PlaybackRightsProgramBoundaryCheckTve(
        override val airing: PlaybackRightsAiring,
        override val playbackRights: PlaybackRightsCheck,
        override val playbackId: String,
        val tveAuth: TveAuth?
): IPlaybackRightsProgramBoundaryCheck
