/*
 * Adapts Bindings.onPositionMarkerClear to the (PositionMarker) -> Unit shape and passes the given
 * marker through without inspecting it.
 */
package com.fentatia.player.bindings

import com.fentatia.player.util.PositionMarker

internal class OnPositionMarkerClear(private val bindings: Bindings) : (PositionMarker) -> Unit {

    override fun invoke(marker: PositionMarker) {
        bindings.onPositionMarkerClear(marker)
    }
}
