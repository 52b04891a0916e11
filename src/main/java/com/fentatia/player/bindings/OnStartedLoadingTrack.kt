/*
 * Relays each TrackPair to Bindings.onStartedLoadingTrack on the caller's thread, since nothing
 * here switches threads.
 */
package com.fentatia.player.bindings

import com.fentatia.player.player.tracks.MediaSourceEvents

internal class OnStartedLoadingTrack(private val bindings: Bindings) :
    (MediaSourceEvents.TrackPair) -> Unit {
    override fun invoke(p1: MediaSourceEvents.TrackPair) {
        bindings.onStartedLoadingTrack(p1)
    }
}
