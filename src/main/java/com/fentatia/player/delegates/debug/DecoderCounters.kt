package com.fentatia.player.delegates.debug

/**
 * Decoder counters.
 */
data class DecoderCounters(
    val skippedInputBufferCount: Int,
    val skippedOutputBufferCount: Int,
    val renderedOutputBufferCount: Int,
    val droppedBufferCount: Int,
    val maxConsecutiveDroppedBufferCount: Int,
    val droppedToKeyframeCount: Int,
    val totalVideoFrameProcessingOffsetUs: Long,
    val videoFrameProcessingOffsetCount: Int
)
