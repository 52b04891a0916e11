/*
 * Builds ServiceThreads that share one native player and listener set, differing only in
 * MediaXPlayer.
 */
package com.jalvivik.nve.player

class ServiceThreadFactory(
    private val nativePlayer: NativePlayer,
    private val listeners: PlayerListeners,
) {

    fun serviceThread(mediaXPlayer: MediaXPlayer) = ServiceThread(nativePlayer, mediaXPlayer, listeners)
}
