/*
 * Exposes Bindings.onWaitingForUserInteraction as a (Boolean) -> Unit function and forwards the
 * flag as given.
 */
package com.fentatia.player.bindings

internal class OnWaitingForUserInteraction(private val bindings: Bindings) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        bindings.onWaitingForUserInteraction(value)
    }
}
