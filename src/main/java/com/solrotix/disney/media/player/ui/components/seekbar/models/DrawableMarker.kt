/*
 * Holds a marker's start, end and highlight flag, and compares instances by value.
 */
package com.solrotix.disney.media.player.ui.components.seekbar.models

class DrawableMarker(
    val start: Float,
    val end: Float,
    val highlighted: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawableMarker) return false

        // Float.compareTo treats NaN as equal to NaN and -0.0 as different from 0.0.
        // Float.hashCode follows the same rules, so equals and hashCode stay consistent.
        if (start.compareTo(other.start) != 0) return false
        if (end.compareTo(other.end) != 0) return false
        if (highlighted != other.highlighted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + highlighted.hashCode()
        return result
    }

    override fun toString(): String =
        "DrawableMarker(start=$start, end=$end, highlighted=$highlighted)"
}
