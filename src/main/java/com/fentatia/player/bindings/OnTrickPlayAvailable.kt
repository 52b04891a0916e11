/*
 * Exposes Bindings.onTrickPlayAvailable as a (Boolean) -> Unit function and passes the flag
 * through unchanged.
 */
package com.fentatia.player.bindings

internal class OnTrickPlayAvailable(private val bindings: Bindings) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        bindings.onTrickPlayAvailable(value)
    }
}
