/*
 * Forwards each TrackPair to Bindings.onFormatChanged; the same pair type also feeds this
 * package's loading-track callbacks.
 */
package com.fentatia.player.bindings

import com.fentatia.player.player.tracks.MediaSourceEvents

internal class OnFormatChanged(private val bindings: Bindings) :
    (MediaSourceEvents.TrackPair) -> Unit {
    override fun invoke(p1: MediaSourceEvents.TrackPair) {
        bindings.onFormatChanged(p1)
    }
}
