/*
 * Passes the Long value unchanged to Bindings.onUpNextTimeRemaining without any range check.
 */
package com.fentatia.player.bindings

internal class OnUpNextTimeRemaining(private val bindings: Bindings) :
    (Long) -> Unit {
    override fun invoke(p1: Long) {
        bindings.onUpNextTimeRemaining(p1)
    }
}
