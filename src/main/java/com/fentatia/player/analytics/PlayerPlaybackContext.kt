/*
 * Pairs the reason playback started with an optional session id.
 */
package com.fentatia.player.analytics

data class PlayerPlaybackContext(
    val playerPlaybackIntent: PlayerPlaybackIntent,
    val playbackSessionId: String? = null
)
