/*
 * Passes each InterstitialPositionMarker it is invoked with, unchanged, to
 * receiver.onInterstitialPositionMarkerCrossed, and keeps no state of its own between calls.
 */
package com.fentatia.player.bindings

import com.fentatia.player.util.InterstitialPositionMarker

internal class OnInterstitialPositionMarkerCrossed(private val receiver: Bindings) : (InterstitialPositionMarker) -> Unit {
    override fun invoke(positionMarker: InterstitialPositionMarker) {
        receiver.onInterstitialPositionMarkerCrossed(positionMarker)
    }
}
