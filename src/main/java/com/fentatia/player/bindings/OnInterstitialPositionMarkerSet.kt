/*
 * Lets any caller expecting an (InterstitialPositionMarker) -> Unit hand each marker straight to
 * Bindings.onInterstitialPositionMarkerSet without inspecting it.
 */
package com.fentatia.player.bindings

import com.fentatia.player.util.InterstitialPositionMarker

internal class OnInterstitialPositionMarkerSet(private val bindings: Bindings) : (InterstitialPositionMarker) -> Unit {

    override fun invoke(marker: InterstitialPositionMarker) {
        bindings.onInterstitialPositionMarkerSet(marker)
    }
}
