/*
 * Holds one snapshot of eleven video decoder counters and writes them as a single multi-line info
 * log. Because it is a data class, its equality, hashing and copy depend only on these values.
 * printStats builds one labelled line per counter and logs the whole text under a fixed tag.
 */
package com.jalvivik.nve.player

import timber.log.Timber

/**
 * This is a Data class used to hold video decoder stats.
 */
data class VideoDecoderCounterStats(
    val decoderInitCount: Int,
    val decoderReleaseCount: Int,
    val droppedVideoFramesCount: Int,
    val droppedVideoInputBufferCount: Int,
    val droppedToKeyFrameCount: Int,
    val maxConsecutiveDroppedBufferCount: Int,
    val queuedInputBufferCount: Int,
    val skippedInputBufferCount: Int,
    val skippedOutputBufferCount: Int,
    val totalVideoFrameProcessingOffsetUs: Long,
    val videoFrameProcessingOffsetCount: Int
) {
    /**
     * The fields are immutable, so each call logs the same values again.
     */
    fun printStats() {
        with(Timber) {
            // Timber applies this tag only to the next log call on the same thread, so it must
            // stay directly before i().
            tag("MediaXPlayer")
            // trimIndent strips the shared leading indentation and the blank first and last lines.
            // The lines are printed in an order that differs from the field order.
            val printStr = """
                Video Decoder Stats:
                Decoder InitCount: $decoderInitCount
                Decoder Release Count: $decoderReleaseCount
                Decoder Dropped video frames count: $droppedVideoFramesCount
                Decoder Queue Input buffers count: $queuedInputBufferCount
                Decoder Video Input buffers dropped count: $droppedVideoInputBufferCount
                Decoder Skipped Input buffers: $skippedInputBufferCount
                Decoder DroppedToKey Frame count: $droppedToKeyFrameCount
                Decoder maxConsDropped buffer Count: $maxConsecutiveDroppedBufferCount
                Decoder Skipped output buffer count: $skippedOutputBufferCount
                Decoder Total Video FrameProcessing offset: $totalVideoFrameProcessingOffsetUs
                Decoder Video Frame Processing Offset Count: $videoFrameProcessingOffsetCount
                """.trimIndent()
            // Logged at info level; the total processing offset is printed as a raw Long with no
            // unit.
            i(printStr)
        }
    }
}
