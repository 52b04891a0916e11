/*
 * Lets a PlaybackDeviceInfo callback be registered as a Function1 that forwards the value to
 * Bindings.onPlaybackDeviceInfoChanged.
 */
package com.fentatia.player.bindings

import com.fentatia.player.player.PlaybackDeviceInfo

class PlaybackDeviceInfoChangedBinding(private val bindings: Bindings)
    : Function1<PlaybackDeviceInfo, Unit> {
    override fun invoke(info: PlaybackDeviceInfo) {
        bindings.onPlaybackDeviceInfoChanged(info)
        return Unit
    }
}
