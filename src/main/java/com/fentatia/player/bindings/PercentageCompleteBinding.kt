/*
 * Relays an Int percentage to Bindings.onPercentageComplete with no range check.
 */
package com.fentatia.player.bindings

class PercentageCompleteBinding(private val bindings: Bindings) : Function1<Int, Unit> {
    override fun invoke(percentage: Int) {
        bindings.onPercentageComplete(percentage)
        return Unit
    }
}
