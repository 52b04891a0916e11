/*
 * Forwards the Boolean flag unchanged to Bindings.onCaptionsExist.
 */
package com.fentatia.player.bindings

internal class OnCaptionsExist(private val bindings: Bindings) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        bindings.onCaptionsExist(p1)
    }

}
