/*
 * Forwards its Boolean argument unchanged to receiver.onMuteClicked.
 */
package com.fentatia.player.bindings

internal class OnMuteClicked(private val receiver: Bindings) : (Boolean) -> Unit {
    override fun invoke(isMuted: Boolean) {
        receiver.onMuteClicked(isMuted)
    }
}
