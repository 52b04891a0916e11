/*
 * Holds one MediaPlayerContext that callers read and partly replace. Every change swaps in a copy
 * instead of mutating the object. Every read re-checks orientation against the device's current
 * configuration.
 */
package com.evtetec.dtci.cuento.telx.media

import android.content.Context
import android.content.res.Configuration

class MediaPlayerBuilderContext(
    private val context: Context,
    playerVersion: String
) {
    /**
     * Arguments are positional, so their order must match MediaPlayerContext's constructor;
     * orientation reflects the configuration at construction.
     */
    private var mediaPlayerContext = MediaPlayerContext(
        1,
        if (isLandscape()) "landscape" else "portrait",
        false,
        false,
        false,
        "NA",
        StartTypes.MANUAL,
        "ExoPlayer",
        playerVersion,
        "fullscreen",
        "Unified_TMS",
        false,
        "unifiedplayer",
        "NA",
        false,
        false
    )

    private fun isLandscape(): Boolean {
        val orientation = context.resources.configuration.orientation
        return orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    fun retrieveMediaPlayerContext(): MediaPlayerContext {
        val updatedOrientation = if (isLandscape()) {
            "landscape"
        } else {
            "portrait"
        }
        // A copy is made only on change: a context built in portrait and read after rotation
        // becomes "landscape", while an unchanged read returns the same instance.
        if (mediaPlayerContext.orientation != updatedOrientation) {
            mediaPlayerContext = mediaPlayerContext.copy(
                orientation = updatedOrientation
            )
        }
        return mediaPlayerContext
    }

    /**
     * Replaces everything, including orientation, but the next retrieve still overrides
     * orientation from the device.
     */
    fun updateMediaPlayerContext(context: MediaPlayerContext) {
        this.mediaPlayerContext = context
    }

    fun updatePlayer(playerName: String, playerVersion: String) {
        mediaPlayerContext = mediaPlayerContext.copy(
            playerName = playerName,
            playerVersion = playerVersion
        )
    }

    fun updateStartType(startType: StartTypes) {
        mediaPlayerContext = mediaPlayerContext.copy(
            startType = startType
        )
    }
}
