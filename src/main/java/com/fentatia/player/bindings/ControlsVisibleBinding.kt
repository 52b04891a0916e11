/*
 * Wraps Bindings so a Boolean controls-visibility callback can be passed as a function.
 */
package com.fentatia.player.bindings

class ControlsVisibleBinding(private val bindings: Bindings) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        bindings.onControlsVisible(visible)
        return Unit
    }
}
