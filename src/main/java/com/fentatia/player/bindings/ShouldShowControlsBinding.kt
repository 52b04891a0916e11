/*
 * Relays a Boolean show flag to Bindings.onShouldShowControls and returns Unit.
 */
package com.fentatia.player.bindings

class ShouldShowControlsBinding(private val bindings: Bindings) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        bindings.onShouldShowControls(show)
        return Unit
    }
}
