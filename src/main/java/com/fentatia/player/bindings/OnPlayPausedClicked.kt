/*
 * Forwards its Boolean argument unchanged to receiver.onPlayPausedClicked.
 */
package com.fentatia.player.bindings

internal class OnPlayPausedClicked(private val receiver: Bindings) : (Boolean) -> Unit {
    override fun invoke(isPaused: Boolean) {
        receiver.onPlayPausedClicked(isPaused)
    }
}
