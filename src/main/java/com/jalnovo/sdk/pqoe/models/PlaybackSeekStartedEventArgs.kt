/*
 * Seek-start payload; seekDirection, seekSize and skipType are nullable but have no defaults, so
 * every constructor call must pass them.
 */
package com.jalnovo.sdk.pqoe.models

data class PlaybackSeekStartedEventArgs(
    val cause: PlaybackSeekCause,
    val playbackContext: CommonPlaybackContext,
    val playerSeekDirection: PlayerSeekDirection,
    val seekDirection: SeekDirection?,
    val seekDistance: Long,
    val seekSize: Long?,
    val skipType: SkipType?
)
