package com.evtetec.dmp.sequential

import android.app.Application
import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.ExoConfigParams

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
}
