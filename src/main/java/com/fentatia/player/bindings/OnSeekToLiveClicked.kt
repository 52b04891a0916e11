/*
 * Forwards its Boolean argument unchanged to receiver.onSeekToLiveClicked.
 */
package com.fentatia.player.bindings

internal class OnSeekToLiveClicked(private val receiver: Bindings) : (Boolean) -> Unit {
    override fun invoke(isPlaying: Boolean) {
        receiver.onSeekToLiveClicked(isPlaying)
    }
}
