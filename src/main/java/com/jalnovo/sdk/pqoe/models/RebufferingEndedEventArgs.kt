package com.jalnovo.sdk.pqoe.models

/**
 * A stall ended; duration is how long it lasted, in milliseconds.
 */
data class RebufferingEndedEventArgs(
    val bufferType: BufferType,
    val duration: Long,
    val playbackContext: CommonPlaybackContext,
)
