/*
 * Hands the received PlayerPlaybackContext to Bindings.onCleanUpForNextSession; this wrapper
 * neither reads nor keeps it.
 */
package com.fentatia.player.bindings

import com.fentatia.player.analytics.PlayerPlaybackContext

internal class OnCleanUpForNextSession(private val bindings: Bindings) :
    (PlayerPlaybackContext) -> Unit {
    override fun invoke(p1: PlayerPlaybackContext) {
        bindings.onCleanUpForNextSession(p1)
    }
}
