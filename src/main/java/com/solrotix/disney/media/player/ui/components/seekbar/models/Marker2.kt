/*
 * Holds a marker's id, its float range and a highlight flag. Two markers are equal only when all
 * three match.
 */
package com.solrotix.disney.media.player.ui.components.seekbar.models

import kotlin.ranges.ClosedFloatingPointRange

class Marker2(
    val id: String,
    val range: ClosedFloatingPointRange<Float>,
    val highlighted: Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Marker2) return false

        if (id != other.id) return false
        // Whether two ranges match depends on the equals of the range implementation that is
        // passed in.
        if (range != other.range) return false
        if (highlighted != other.highlighted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + range.hashCode()
        result = 31 * result + highlighted.hashCode()

        return result
    }

    /**
     * toString labels instances "Marker", not the class name.
     */
    override fun toString(): String =
        "Marker(id=$id, range=$range, highlighted=$highlighted)"
}
