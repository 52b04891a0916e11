/*
 * Turns an Int volume callback into a direct call to Bindings.onDeviceVolumeChanged.
 */
package com.fentatia.player.bindings

class DeviceVolumeChangedBinding(private val bindings: Bindings) : Function1<Int, Unit> {
    override fun invoke(volume: Int) {
        bindings.onDeviceVolumeChanged(volume)
        return Unit
    }
}
