package com.solrotix.disney.media.player.ui.components.mediaseekbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import com.solrotix.disney.media.player.ui.components.seekbar.models.MarkersParams
import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarColors
import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarDimensions

/**
 * Defines the style and behavior of a media seek bar component
 *
 * This interface encapsulates the visual aspects of a seek bar,
 * including colors, shapes, dimensions, and custom rendering logic.
 *
 * @see VodMediaSeekBarStyle
 * @see MarkersParams
 * @see SeekbarColors
 */
sealed interface MediaSeekBarStyle {
    /**
     * Renders the seek bar with the specified parameters
     *
     * @param params Seek bar configuration parameters including dimensions and colors
     */
    @Composable
    fun Render(params: MarkersParams)

    /**
     * Gets the color scheme for the seek bar
     *
     * @return Color configuration for the seek bar
     */
    @Composable
    fun getColors(): SeekbarColors

    /**
     * Gets the dimension configuration for the seek bar
     *
     * @return Dimension configuration for thumb, marker, and ticks
     */
    @Composable
    fun getConfig(): SeekbarDimensions

    /**
     * Gets the shape of the seek bar thumb
     *
     * @return Shape to be used for the seek bar thumb
     */
    @Composable
    fun getShape(): Shape
}
