package com.solrotix.disney.media.player.ui.components.seekbar.models

import androidx.compose.material.SliderColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * Extension of [SliderColors]
 */
interface SeekbarColors: SliderColors {

    /**
     * Track color for SeeKbar slider
     */
    @Composable
    fun trackColorFor(
        enabled: Boolean,
        trackState: TrackState
    ): State<Color>

    /**
     * Color for marker that is inside of slider trackColors
     */
    @Composable
    fun markerColorState(): State<Color>

    /**
     * Color for marker that is inside of highlighted slider trackColors
     */
    @Composable
    fun highlightedMarkerColorState(): State<Color>
}
