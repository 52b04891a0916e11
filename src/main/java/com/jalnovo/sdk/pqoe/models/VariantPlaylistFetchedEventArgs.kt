package com.jalnovo.sdk.pqoe.models

/**
 * A variant (media) playlist was fetched. Before playback starts it is reported as a startup
 * event, afterwards as a playback event; durations are in milliseconds.
 */
data class VariantPlaylistFetchedEventArgs(
    val mediaSegmentType: MediaSegmentType,
    val playbackContext: CommonPlaybackContext,
    val playlistAverageBandwidth: Long?,
    val playlistBandwidth: Long?,
    val playlistChannels: String?,
    val playlistLanguage: String?,
    val playlistName: String?,
    val playlistResolution: String?,
    val serverRequest: ServerRequest,
    val variantFetchedDuration: Int,
    val variantFetchedStartTime: Long,
    val playlistFrameRate: Double?,
)
