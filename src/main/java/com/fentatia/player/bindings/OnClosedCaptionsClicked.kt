/*
 * Passes its Boolean argument straight through to receiver.onClosedCaptionsClicked.
 */
package com.fentatia.player.bindings

internal class OnClosedCaptionsClicked(private val receiver: Bindings) : (Boolean) -> Unit {
    override fun invoke(isClosedCaptionsEnabled: Boolean) {
        receiver.onClosedCaptionsClicked(isClosedCaptionsEnabled)
    }
}
