package com.jalvivik.nve.player

/**
 * This is a Data class used to hold audio decoder stats: the counters of [VideoDecoderCounterStats]
 * that an audio decoder also keeps.
 */
data class AudioDecoderCounterStats(
    val decoderInitCount: Int,
    val decoderReleaseCount: Int,
    val queuedInputBufferCount: Int,
    val skippedInputBufferCount: Int,
    val skippedOutputBufferCount: Int
)
