/*
 * Adapts Bindings.onJumpSeekAmountChanged into an (Int) -> Unit function that forwards the amount
 * unchanged.
 */
package com.fentatia.player.bindings

internal class OnJumpSeekAmountChanged(private val bindings: Bindings) : (Int) -> Unit {

    override fun invoke(amount: Int) {
        bindings.onJumpSeekAmountChanged(amount)
    }
}
