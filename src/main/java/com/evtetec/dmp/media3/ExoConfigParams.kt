/*
 * Groups the buffering, byte-size and bitrate tuning values for an ExoPlayer instance, and keeps
 * preset instances for main and sequential playback in the companion object.
 */
package com.evtetec.dmp.media3

data class ExoConfigParams(
    val detachSurfaceTimeoutMs: Long? = null,
    val minBufferMs: Int,
    val maxBufferMs: Int,
    val bufferForPlaybackMs: Int,
    val bufferForPlaybackAfterRebufferMs: Int,
    val maxBufferByteSize: Int?,
    val prioritizeTimeOverSizeThresholds: Boolean,
    val initialBitrateKbps: Long? = null,
    val minDurationForQualityIncreaseMs: Int? = null,
    val smoothSwitchAudio: Boolean = false
) {

    /**
     * True only when minBufferMs is at least both start thresholds; maxBufferMs is not checked.
     * For the main preset, 8000 >= 1000 and 8000 >= 8000, so the result is true.
     */
    fun hasValidBufferDurations() = minBufferMs >= bufferForPlaybackMs &&
        minBufferMs >= bufferForPlaybackAfterRebufferMs

    /**
     * Both presets leave the nullable fields null and smoothSwitchAudio false.
     */
    companion object {
        /**
         * Default values for the main playback player instance.
         */
        val DefaultMainPlayback = ExoConfigParams(
            minBufferMs = 8_000,
            maxBufferMs = 32_000,
            bufferForPlaybackMs = 1_000,
            bufferForPlaybackAfterRebufferMs = 8_000,
            maxBufferByteSize = null,
            prioritizeTimeOverSizeThresholds = true
        )

        /**
         * Default values for a sequential playback player instance.
         */
        val DefaultSequentialPlayback = ExoConfigParams(
            minBufferMs = 5_000,
            maxBufferMs = 20_000,
            bufferForPlaybackMs = 500,
            bufferForPlaybackAfterRebufferMs = 2_000,
            maxBufferByteSize = null,
            prioritizeTimeOverSizeThresholds = true
        )
    }
}
