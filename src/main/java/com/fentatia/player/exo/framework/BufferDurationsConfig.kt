package com.fentatia.player.exo.framework

import com.fentatia.player.stream.config.StreamConfig

/**
 * Encapsulates the different buffer durations in milliseconds.
 *
 * @property minBufferMs Min amount of buffered media to maintain.
 * @property maxBufferMs Max amount of buffered media to maintain.
 * @property bufferForPlaybackMs Amount of buffered media required for playback.
 * @property bufferForPlaybackAfterRebufferMs Amount of buffered media required for playback after a re-buffer.
 * @property maxBufferByteSize The maximum byte size of the buffer, -1 by default.
 */
class BufferDurationsConfig(
    val minBufferMs: Int = 50000,
    val maxBufferMs: Int = 50000,
    val bufferForPlaybackMs: Int = 2500,
    val bufferForPlaybackAfterRebufferMs: Int = 5000,
    val maxBufferByteSize: Int = -1
) {

    /**
     * The fallback values here must match the constructor defaults, so a StreamConfig with every
     * field null yields the same config as BufferDurationsConfig().
     */
    companion object {
        /**
         * Generate a BufferDurationsConfig from a [streamConfig] object with default values.
         */
        fun fromStreamConfig(streamConfig: StreamConfig): BufferDurationsConfig {
            // Each null field in the StreamConfig falls back on its own; e.g. only minBufferMs =
            // 30000 set gives 30000/50000/2500/5000/-1.
            return BufferDurationsConfig(
                minBufferMs = streamConfig.minBufferMs ?: 50000,
                maxBufferMs = streamConfig.maxBufferMs ?: 50000,
                bufferForPlaybackMs = streamConfig.bufferForPlaybackMs ?: 2500,
                bufferForPlaybackAfterRebufferMs = streamConfig.bufferForPlaybackAfterRebufferMs ?: 5000,
                maxBufferByteSize = streamConfig.maxBufferByteSize ?: -1
            )
        }
    }
}
