package com.solrotix.disney.media.player.ui.components.mediaseekbar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.LayoutDirection
import com.solrotix.disney.media.player.ui.components.seekbar.models.MarkersParams
import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarColors
import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarDefaults
import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarDimensions
import com.solrotix.feature.compose.theme.ThemeColors

/**
 * Default implementation of MediaSeekBarStyle for VOD content
 *
 * Provides standard styling and behavior for video-on-demand seek bars,
 * including default colors, dimensions, and marker rendering.
 *
 * @see MediaSeekBarStyle
 * @see SeekbarDefaults
 */
object VodMediaSeekBarStyle : MediaSeekBarStyle {
    /**
     * Renders the seek bar markers, drawing an extra circle behind highlighted ones
     *
     * @param params Seek bar configuration parameters
     */
    @Composable
    override fun Render(params: MarkersParams) {
        // The radii are converted to pixels here because LocalDensity can only be read in
        // composition, not inside the draw lambda.
        val dimens = params.dimens
        val colors = params.colors
        val markerColor = colors.markerColorState()
        val highlightedMarkerColor = colors.highlightedMarkerColorState()
        val density = LocalDensity.current
        val markerPadding = with(density) { dimens.markerRadius.toPx() }
        val highlightedMarkerPadding = with(density) { dimens.highlightedMarkerRadius.toPx() }

        Canvas(
            modifier = Modifier.fillMaxWidth(),
            onDraw = {
                params.markers.forEach { marker ->
                    val isRtl = layoutDirection == LayoutDirection.Rtl
                    // The start of marker.range is treated as a pixel x offset within the canvas width.
                    var centerPosition = Offset(marker.range.start, center.y)
                    // In right-to-left layouts the x is mirrored. With a width of 300 and a start
                    // of 40, the marker is drawn at x 260.
                    if (isRtl) {
                        // Mirror the marker position for right-to-left layouts
                        centerPosition = centerPosition.copy(x = size.width - marker.range.start)
                    }
                    // The highlight circle is drawn first so the regular marker paints over it. It
                    // only shows as a ring when highlightedMarkerRadius is larger than
                    // markerRadius.
                    if (marker.highlighted) {
                        drawCircle(
                            color = highlightedMarkerColor.value,
                            radius = highlightedMarkerPadding,
                            center = centerPosition,
                        )
                    }
                    drawCircle(
                        color = markerColor.value,
                        radius = markerPadding,
                        center = centerPosition,
                    )
                }
            },
        )
    }

    /**
     * Gets the color scheme for the VOD seek bar
     *
     * @return Default color configuration for VOD seek bar
     */
    @Composable
    override fun getColors(): SeekbarColors {
        // Unlike seekBarColors, these colours do not change with enabled.
        val sliderColors =
            SliderDefaults.colors(
                thumbColor = Color.White,
                activeTrackColor = Color(0xFFF4F4F4),
                inactiveTrackColor = Color(0xFF9D9E9F),
            )
        // Passes four colours where seekBarColors passes three. The fourth is the theme's primary
        // colour.
        return SeekbarDefaults.colors(
            sliderColors,
            Color(0xFF9D9E9F),
            Color.DarkGray,
            ThemeColors.primaryColor,
        )
    }

    /**
     * Gets the dimension configuration for the VOD seek bar
     *
     * @return Default dimension configuration
     */
    @Composable
    override fun getConfig(): SeekbarDimensions = SeekbarDefaults.createDefaultDimens()

    /**
     * Gets the shape for the seek bar thumb
     *
     * @return Circular thumb shape
     */
    @Composable
    override fun getShape(): Shape = CircleShape

    /**
     * Checks if this instance is equal to another object
     *
     * @param other Object to compare
     * @return True if objects are equal
     */
    override fun equals(other: Any?): Boolean {
        // Every VodMediaSeekBarStyle compares equal, because there is only one instance of the
        // object.
        if (this === other) return true
        if (other !is VodMediaSeekBarStyle) return false
        return true
    }

    /**
     * Generates hash code for this instance
     *
     * @return Hash code value
     */
    override fun hashCode(): Int = -1879232086

    /**
     * Provides string representation of the style
     *
     * @return String description
     */
    override fun toString(): String = "VODMediaSeekbarStyle"
}
