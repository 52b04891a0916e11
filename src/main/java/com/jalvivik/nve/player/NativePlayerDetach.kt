package com.jalvivik.nve.player

/**
 * Wraps a NativePlayer and forwards only stop and shutdown to it;
 * every other call uses the interface defaults.
 */
class NativePlayerDetach(private var nativePlayer: NativePlayer) : NativePlayer {
    /**
     * Only stop and shutdown reach the wrapped player; loads, seeks and surface calls are silently
     * dropped after detaching.
     */
    override fun nStop(reload: Boolean) { nativePlayer.nStop(reload) }
    override fun nShutdown() { nativePlayer.nShutdown() }
}
