/*
 * Wraps a Boolean-returning lambda so the engine setting is read on demand.
 */
package com.evtetec.mediaplayer.player.dmp.injection.playback

data class PlaybackEngineSelector(
    val dmpExoPlayerEnabled: () -> Boolean,
)
