/*
 * Wraps a Material SliderColors together with three extra colors. Every SliderColors call is
 * delegated to the wrapped instance. The seekbar-specific queries map track states onto the
 * wrapped track colors or wrap the extra colors in State. Equality and hashing cover all four
 * properties, so instances compare by value.
 */
package com.solrotix.disney.media.player.ui.components.seekbar.models

import androidx.compose.material.SliderColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

class DefaultCustomSliderColors(
    val sliderColors: SliderColors,
    val subactiveTrackColor: Color,
    val markerColor: Color,
    val highlightedMarkerColor: Color,
) : SeekbarColors, SliderColors by sliderColors {

    @Composable
    override fun trackColorFor(
        enabled: Boolean,
        trackState: TrackState
    ): State<Color> = when (trackState) {
        TrackState.Inactive -> sliderColors.trackColor(enabled, false)
        TrackState.Active -> sliderColors.trackColor(enabled, true)
        TrackState.SubActive -> rememberUpdatedState(subactiveTrackColor)
    }

    /**
     * rememberUpdatedState keeps one State across recompositions and updates its value whenever
     * this color changes.
     */
    @Composable
    override fun markerColorState(): State<Color> = rememberUpdatedState(markerColor)

    @Composable
    override fun highlightedMarkerColorState(): State<Color> = rememberUpdatedState(highlightedMarkerColor)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultCustomSliderColors) return false

        if (sliderColors != other.sliderColors) return false
        if (subactiveTrackColor != other.subactiveTrackColor) return false
        if (markerColor != other.markerColor) return false
        if (highlightedMarkerColor != other.highlightedMarkerColor) return false

        return true
    }

    /**
     * The hash combines the same four properties that equals checks, so equal instances always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = sliderColors.hashCode()
        result = 31 * result + subactiveTrackColor.hashCode()
        result = 31 * result + markerColor.hashCode()
        result = 31 * result + highlightedMarkerColor.hashCode()

        return result
    }

    override fun toString(): String =
        "DefaultCustomSliderColors(" +
                "sliderColors=$sliderColors, " +
                "subactiveTrackColor=${subactiveTrackColor.toString()}, " +
                "markerColor=${markerColor.toString()}, " +
                "highlightedMarkerColor=${highlightedMarkerColor.toString()}" +
                ")"

}
