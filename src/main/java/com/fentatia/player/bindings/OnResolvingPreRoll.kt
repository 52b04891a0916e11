/*
 * Ignores the Unit argument and calls Bindings.onResolvingPreRoll each time.
 */
package com.fentatia.player.bindings

internal class OnResolvingPreRoll(private val bindings: Bindings) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        bindings.onResolvingPreRoll()
    }
}
