/*
 * Passes a Float volume to Bindings.onPlayerVolumeChanged with no scaling or clamping.
 */
package com.fentatia.player.bindings

class PlayerVolumeChangedBinding(private val bindings: Bindings) : Function1<Float, Unit> {
    override fun invoke(volume: Float) {
        bindings.onPlayerVolumeChanged(volume)
        return Unit
    }
}
