/*
 * Exposes Bindings.onTrickPlayActive as a (Boolean) -> Unit function and passes the flag through
 * unchanged.
 */
package com.fentatia.player.bindings

internal class OnTrickPlayActive(private val bindings: Bindings) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        bindings.onTrickPlayActive(value)
    }
}
