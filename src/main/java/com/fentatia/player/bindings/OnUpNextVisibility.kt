/*
 * Forwards the Boolean flag unchanged to Bindings.onUpNextVisibility on every call.
 */
package com.fentatia.player.bindings

internal class OnUpNextVisibility(private val bindings: Bindings) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        bindings.onUpNextVisibility(p1)
    }
}
