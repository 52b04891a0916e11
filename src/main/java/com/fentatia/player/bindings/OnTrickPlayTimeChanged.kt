/*
 * Adapts Bindings.onTrickPlayTimeChanged into a (Long) -> Unit function that forwards the time
 * unchanged.
 */
package com.fentatia.player.bindings

internal class OnTrickPlayTimeChanged(private val bindings: Bindings) : (Long) -> Unit {

    override fun invoke(time: Long) {
        bindings.onTrickPlayTimeChanged(time)
    }
}
