/*
 * Drops its Unit argument and calls Bindings.onFlushPlayState once per invocation.
 */
package com.fentatia.player.bindings

internal class OnFlushPlayState(private val bindings: Bindings) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        bindings.onFlushPlayState()
    }
}
