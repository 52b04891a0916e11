/*
 * Carries the per-instance seekbar sizes: a constraints Modifier, the marker stroke and radii, and
 * the horizontal padding. equals, hashCode and toString also read the shared thumb, track and
 * slider sizes from SeekbarDefaults. Those shared values are identical for every instance, so only
 * the five constructor properties can make two instances differ.
 */
package com.solrotix.disney.media.player.ui.components.seekbar.models

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class SeekbarDimensions(
    val sliderConstraints: Modifier,
    val markerStrokeWidth: Dp,
    val markerRadius: Dp,
    val highlightedMarkerRadius: Dp,
    val seekbarHorizontalPadding: Dp,
) {
    /**
     * Two instances are equal only when the Modifier and all four Dp values match. A Dp compares
     * by its float value, so 2.dp equals any other 2.dp.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeekbarDimensions) return false
        if (SeekbarDefaults.thumbRadius != SeekbarDefaults.thumbRadius) return false
        if (SeekbarDefaults.thumbRippleRadius != SeekbarDefaults.thumbRippleRadius) return false
        if (SeekbarDefaults.thumbElevation != SeekbarDefaults.thumbElevation) return false
        if (SeekbarDefaults.thumbPressedElevation != SeekbarDefaults.thumbPressedElevation) return false
        if (SeekbarDefaults.trackHeight != SeekbarDefaults.trackHeight) return false
        if (SeekbarDefaults.sliderHeight != SeekbarDefaults.sliderHeight) return false
        if (SeekbarDefaults.sliderMinWidth != SeekbarDefaults.sliderMinWidth) return false

        // The Modifier is compared with its own equals. The shared
        // SeekbarDefaults.sliderConstraints instance always matches itself.
        if (sliderConstraints != other.sliderConstraints) return false
        if (markerStrokeWidth != other.markerStrokeWidth) return false
        if (markerRadius != other.markerRadius) return false
        if (highlightedMarkerRadius != other.highlightedMarkerRadius) return false
        if (seekbarHorizontalPadding != other.seekbarHorizontalPadding) return false

        return true
    }

    override fun hashCode(): Int {
        // The shared default sizes give every instance the same starting hash, so only the five
        // properties hashed below make hashes differ.
        var result = SeekbarDefaults.thumbRadius.hashCode()
        result = 31 * result + SeekbarDefaults.thumbRippleRadius.hashCode()
        result = 31 * result + SeekbarDefaults.thumbElevation.hashCode()
        result = 31 * result + SeekbarDefaults.thumbPressedElevation.hashCode()
        result = 31 * result + SeekbarDefaults.trackHeight.hashCode()
        result = 31 * result + SeekbarDefaults.sliderHeight.hashCode()
        result = 31 * result + SeekbarDefaults.sliderMinWidth.hashCode()

        // These five properties are the same ones equals compares, which keeps equal instances
        // hashing alike.
        result = 31 * result + sliderConstraints.hashCode()
        result = 31 * result + markerStrokeWidth.hashCode()
        result = 31 * result + markerRadius.hashCode()
        result = 31 * result + highlightedMarkerRadius.hashCode()
        result = 31 * result + seekbarHorizontalPadding.hashCode()

        return result
    }

    /**
     * The text lists the shared defaults first and the instance properties after them. Because the
     * defaults never change, two strings can only differ in the second half.
     */
    override fun toString(): String { return "SeekbarDimensions(" +
            "thumbRadius=${SeekbarDefaults.thumbRadius}, " +
            "thumbRippleRadius=${SeekbarDefaults.thumbRippleRadius}, " +
            "thumbElevation=${SeekbarDefaults.thumbElevation}, " +
            "thumbPressedElevation=${SeekbarDefaults.thumbPressedElevation}, " +
            "trackHeight=${SeekbarDefaults.trackHeight}, " +
            "sliderHeight=${SeekbarDefaults.sliderHeight}, " +
            "sliderMinWidth=${SeekbarDefaults.sliderMinWidth}, " +
            "sliderConstraints=$sliderConstraints, " +
            "markerStrokeWidth=$markerStrokeWidth, " +
            "markerRadius=$markerRadius, " +
            "highlightedMarkerRadius=$highlightedMarkerRadius, " +
            "seekbarHorizontalPadding=$seekbarHorizontalPadding" +
            ")"
    }
}
