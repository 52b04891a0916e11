/*
 * Forwards its Boolean argument unchanged to receiver.onFullScreenClicked.
 */
package com.fentatia.player.bindings

internal class OnFullScreenClicked(private val receiver: Bindings) : (Boolean) -> Unit {
    override fun invoke(isFullScreenEnabled: Boolean) {
        receiver.onFullScreenClicked(isFullScreenEnabled)
    }
}
