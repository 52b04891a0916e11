/*
 * Forwards the Int position change unchanged to receiver.onJumpClicked.
 */
package com.fentatia.player.bindings

internal class OnJumpClicked(private val receiver: Bindings) : (Int) -> Unit {
    override fun invoke(positionChangeMs: Int) {
        receiver.onJumpClicked(positionChangeMs)
    }
}
