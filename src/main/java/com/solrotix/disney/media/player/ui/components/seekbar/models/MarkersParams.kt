/*
 * Bundles the colors, the dimensions and the marker list handed to marker drawing, and compares
 * bundles by value.
 */
package com.solrotix.disney.media.player.ui.components.seekbar.models

import java.util.ArrayList

class MarkersParams(
    val colors: SeekbarColors,
    val dimens: SeekbarDimensions,
    val markers: ArrayList<Marker2>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkersParams) return false
        if (colors != other.colors) return false
        if (dimens != other.dimens) return false
        // ArrayList equality compares the elements in order, so the same markers in a different
        // order are not equal.
        if (markers != other.markers) return false
        return true
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        result = 31 * result + dimens.hashCode()
        // The hash reflects the list as it is at call time. Changing the list afterwards changes
        // the hash.
        result = 31 * result + markers.hashCode()
        return result
    }

    override fun toString(): String = "MarkersParams(colors=$colors, dimens=$dimens, markers=$markers)"
}
