/*
 * Exposes Bindings.onHdmiConnectionChanged as a (Boolean) -> Unit function and passes the flag
 * through unchanged.
 */
package com.fentatia.player.bindings

internal class OnHdmiConnectionChanged(private val bindings: Bindings) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        bindings.onHdmiConnectionChanged(value)
    }
}
