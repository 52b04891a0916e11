/*
 * Passes an Int orientation to Bindings.onOrientationChanged, exposed as a Function1.
 */
package com.fentatia.player.bindings

class OrientationChangedBinding(private val bindings: Bindings) : Function1<Int, Unit> {
    override fun invoke(orientation: Int) {
        bindings.onOrientationChanged(orientation)
        return Unit
    }
}
