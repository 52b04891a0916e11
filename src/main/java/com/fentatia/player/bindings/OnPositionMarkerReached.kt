/*
 * Adapts Bindings.onPositionMarkerReached to the (PositionMarker) -> Unit shape and passes the
 * given marker through without inspecting it.
 */
package com.fentatia.player.bindings

import com.fentatia.player.util.PositionMarker

internal class OnPositionMarkerReached(private val bindings: Bindings) : (PositionMarker) -> Unit {

    override fun invoke(marker: PositionMarker) {
        bindings.onPositionMarkerReached(marker)
    }
}
