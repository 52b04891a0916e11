package com.jalnovo.sdk.media

/**
 * What a program boundary playback rights check carries: the airing the rights pertain to, the
 * rights check information and the playback id.
 */
interface IPlaybackRightsProgramBoundaryCheck {
    val airing: PlaybackRightsAiring
    val playbackRights: PlaybackRightsCheck
    val playbackId: String
}
