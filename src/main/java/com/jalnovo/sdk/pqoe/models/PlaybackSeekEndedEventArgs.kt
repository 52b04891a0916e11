/*
 * Seek-end payload with no seekDirection; seekSize defaults to null, so callers may leave it out.
 */
package com.jalnovo.sdk.pqoe.models

data class PlaybackSeekEndedEventArgs(
    val cause: PlaybackSeekCause,
    val playbackContext: CommonPlaybackContext,
    val playerSeekDirection: PlayerSeekDirection,
    val seekDistance: Long,
    val skipType: SkipType?,
    val seekSize: Long? = null,
)
