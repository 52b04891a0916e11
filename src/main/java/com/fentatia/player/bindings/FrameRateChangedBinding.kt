/*
 * Relays a Double frame rate to Bindings.onFrameRateChanged through the Function1 interface.
 */
package com.fentatia.player.bindings

class FrameRateChangedBinding(private val bindings: Bindings) : Function1<Double, Unit> {
    override fun invoke(frameRate: Double) {
        bindings.onFrameRateChanged(frameRate)
        return Unit
    }
}
