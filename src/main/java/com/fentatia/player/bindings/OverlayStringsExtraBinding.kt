/*
 * Hands each String it receives to Bindings.onOverlayStringsExtra unchanged, returning Unit.
 */
package com.fentatia.player.bindings

class OverlayStringsExtraBinding(private val bindings: Bindings)
    : Function1<String, Unit> {
    override fun invoke(extra: String) {
        bindings.onOverlayStringsExtra(extra)
        return Unit
    }
}
