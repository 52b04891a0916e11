/*
 * Forwards its Boolean argument unchanged to receiver.onClosedCaptionsChanged.
 */
package com.fentatia.player.bindings

internal class OnClosedCaptionsChanged(private val receiver: Bindings) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        receiver.onClosedCaptionsChanged(isEnabled)
    }
}
