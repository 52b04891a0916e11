package com.evtetec.dmp.sequential

import android.app.Application
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.ExoConfigParams
import com.evtetec.dmp.media3.ExoConfigParams as OverrideExoConfigParams

/**
 * Factory for [ExoPlayer] instances.
 * Creates a new [ExoPlayer] instance based on the specified [ExoConfigParams].
 *
 * @param application Android application instance.
 * @param exoConfigParams Configuration parameters for ExoPlayer.
 * @param preloadManagerBuilderProvider Provider for PreloadManagerBuilder.
 */
class PlayerFactory(
    private val application: Application,
    private val exoConfigParams: ExoConfigParams,
    private val preloadManagerBuilderProvider: PreloadManagerBuilderProvider
) {

    fun newInstance(): ExoPlayer {
        val builder = ExoPlayer.Builder(application)
        // When unset, the builder keeps its own detach-surface timeout.
        exoConfigParams.detachSurfaceTimeoutMs?.let {
            builder.setDetachSurfaceTimeoutMs(it.toLong())
        }
        // The preload manager builder applies its shared components to the player builder and builds it
        return preloadManagerBuilderProvider.get().buildExoPlayer(builder)
    }

    /**
     * A player of its own, buffering as [overrideExoConfigParams] say instead of through the shared
     * preload components; null when those buffer durations are not valid.
     */
    fun newInstance(overrideExoConfigParams: OverrideExoConfigParams): ExoPlayer? {
        if (!overrideExoConfigParams.hasValidBufferDurations()) return null
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                overrideExoConfigParams.minBufferMs,
                overrideExoConfigParams.maxBufferMs,
                overrideExoConfigParams.bufferForPlaybackMs,
                overrideExoConfigParams.bufferForPlaybackAfterRebufferMs,
            )
            .setPrioritizeTimeOverSizeThresholds(overrideExoConfigParams.prioritizeTimeOverSizeThresholds)
            .apply { overrideExoConfigParams.maxBufferByteSize?.let { setTargetBufferBytes(it) } }
            .build()
        val builder = ExoPlayer.Builder(application).setLoadControl(loadControl)
        overrideExoConfigParams.detachSurfaceTimeoutMs?.let {
            builder.setDetachSurfaceTimeoutMs(it)
        }
        return builder.build()
    }
}
