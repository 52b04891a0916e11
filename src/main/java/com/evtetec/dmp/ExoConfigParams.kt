package com.evtetec.dmp

import android.os.Looper
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.metadata.MetadataOutput
import androidx.media3.exoplayer.metadata.MetadataRenderer

/**
 * Configuration parameters for the ExoPlayer.
 *
 * This data class holds parameters used to configure the buffering behavior of the ExoPlayer.
 * It includes settings for minimum and maximum buffer durations, as well as specific buffer durations for initial playback and rebuffering after a rebuffer event.
 */
data class ExoConfigParams(
    val detachSurfaceTimeoutMs: Long? = null,
    val minBufferMs: Int,
    val maxBufferMs: Int,
    val bufferForPlaybackMs: Int,
    val bufferForPlaybackAfterRebufferMs: Int,
    val initialBitrateKbps: Int? = null,
    val metadataRendererProvider: (MetadataOutput, Looper) -> MetadataRenderer? = {_, _ -> null }
) {

    // Buffering may start once either playback threshold is met, so both must not exceed
    // minBufferMs; callers can check this before building the load control.
    internal fun hasValidBufferDurations(): Boolean {
        return minBufferMs >= bufferForPlaybackMs && minBufferMs >= bufferForPlaybackAfterRebufferMs
    }

    // Passes the four durations in the order Media3 expects: minimum, maximum, playback start,
    // then restart after rebuffer.
    internal fun buildLoadControl(): DefaultLoadControl {
        // Prioritizing time means buffer durations decide loading even when the byte size target
        // is reached.
        return DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                minBufferMs,
                maxBufferMs,
                bufferForPlaybackMs,
                bufferForPlaybackAfterRebufferMs
            )
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()
    }
}
