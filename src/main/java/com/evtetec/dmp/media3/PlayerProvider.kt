/*
 * Holds the session's player, which is null until it is assigned, and returns whatever is
 * currently stored to whatever injects this Provider.
 */
package com.evtetec.dmp.media3

import androidx.media3.exoplayer.ExoPlayer

import com.evtetec.dmp.internal.dagger.PlaybackSessionScope

import javax.inject.Inject
import javax.inject.Provider

@PlaybackSessionScope
internal class PlayerProvider @Inject constructor() : Provider<ExoPlayer?> {
    var exoPlayer: ExoPlayer? = null

    override fun get(): ExoPlayer? = exoPlayer
}
