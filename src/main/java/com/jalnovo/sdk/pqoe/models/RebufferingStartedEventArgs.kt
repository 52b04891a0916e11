package com.jalnovo.sdk.pqoe.models

/**
 * Playback stalled to refill the buffer named by bufferType.
 */
data class RebufferingStartedEventArgs(
    val bufferType: BufferType,
    val playbackContext: CommonPlaybackContext,
)
