/*
 * Adapts Bindings.onShouldContinueBufferingSegments into a (Boolean) -> Unit function that
 * forwards the flag unchanged.
 */
package com.fentatia.player.bindings

internal class OnShouldContinueBufferingSegments(private val bindings: Bindings) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        bindings.onShouldContinueBufferingSegments(value)
    }
}
