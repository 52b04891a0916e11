/*
 * Callback that passes each TrackPair unchanged to Bindings.onCanceledLoadingTrack, using the
 * Bindings instance given at construction.
 */
package com.fentatia.player.bindings

import com.fentatia.player.player.tracks.MediaSourceEvents

internal class OnCanceledLoadingTrack(private val bindings: Bindings) :
    (MediaSourceEvents.TrackPair) -> Unit {
    override fun invoke(p1: MediaSourceEvents.TrackPair) {
        bindings.onCanceledLoadingTrack(p1)
    }
}
