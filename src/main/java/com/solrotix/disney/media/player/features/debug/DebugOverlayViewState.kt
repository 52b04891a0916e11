/*
 * Holds the values the debug overlay displays; every field defaults to null or false, so the
 * default instance carries no data.
 */
package com.solrotix.disney.media.player.features.debug

import com.evtetec.dmp.PlaybackSessionState

data class DebugOverlayViewState(
    val playerVersion: String? = null,
    val playerState: PlaybackSessionState? = null,
    val errorInfo: String? = null,
    val resolution: String? = null,
    val timeline: String? = null,
    val casting: Boolean = false,
)
