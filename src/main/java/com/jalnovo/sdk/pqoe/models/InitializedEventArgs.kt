/*
 * Immutable payload reported when the player finishes initializing: startup timing, startup
 * bitrates, stream URL, playhead, playback mode and track metadata; variant may be null.
 */
package com.jalnovo.sdk.pqoe.models

data class InitializedEventArgs(
    val audioTrackMetadata: AudioMetadata,
    val initializePlayerDuration: Int,
    val initializePlayerStartTime: Long,
    val playbackMode: PlaybackMode,
    val playheadPosition: Long,
    val startupAverageBitrate: Long,
    val startupBitrate: Long,
    val streamUrl: String,
    val subtitleMetadata: SubtitleMetadata,
    val variant: StreamVariant?
)
