/*
 * Holds the fixed dp sizes of the seekbar and builds its colors and dimensions. Several values are
 * aliases of others: markerRadius copies strokeWidth (2dp), highlightedMarkerRadius copies
 * trackHeight (4dp), the horizontal padding copies thumbRadius (10dp), and
 * highlightedMarkerPadding copies thumbPressedElevation (6dp). Changing a base value therefore
 * moves its aliases too.
 */
package com.solrotix.disney.media.player.ui.components.seekbar.models

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.SliderColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solrotix.disney.media.player.ui.utils.adaptiveValue
import com.solrotix.disney.media.player.ui.utils.alternativeHorizontalPadding

/**
 * Object properties initialize from top to bottom, so each alias must stay below the value it
 * copies.
 */
object SeekbarDefaults {

    /**
     * Radius of the slider thumb
     */
    val thumbRadius = 10.dp

    val thumbRippleRadius = 24.dp

    val thumbElevation = 1.dp

    val thumbPressedElevation = 6.dp

    val trackHeight = 4.dp

    val sliderHeight = 48.dp

    val sliderMinWidth = 144.dp

    /**
     * Lets the slider be no narrower than 144dp and no taller than 48dp.
     */
    val sliderConstraints: Modifier = Modifier
        .widthIn(min = sliderMinWidth)
        .heightIn(max = sliderHeight)

    val strokeWidth = 2.dp

    val markerRadius = strokeWidth
    val highlightedMarkerRadius = trackHeight

    val seekbarHorizontalPadding = thumbRadius

    /**
     * This is the padding alias, which resolves to thumbRadius, 10dp.
     */
    val markerPadding = seekbarHorizontalPadding

    val highlightedMarkerPadding = thumbPressedElevation

    /**
     * Seek bar colors: the slider's colors with the sub-active track, marker and highlighted
     * marker colors; a highlighted marker takes the marker color unless it is given its own.
     */
    fun colors(
        sliderColors: SliderColors,
        subactiveTrackColor: Color,
        markerColor: Color,
        highlightedMarkerColor: Color = markerColor,
    ): SeekbarColors = DefaultCustomSliderColors(
        sliderColors = sliderColors,
        subactiveTrackColor = subactiveTrackColor,
        markerColor = markerColor,
        highlightedMarkerColor = highlightedMarkerColor,
    )

    /**
     * The function is Composable because adaptiveValue is called here. That call chooses the
     * horizontal padding from alternativeHorizontalPadding and the 10dp default, and the other
     * four dimensions are taken unchanged from the constants above.
     */
    @Composable
    fun createDefaultDimens(): SeekbarDimensions =
        SeekbarDimensions(
            sliderConstraints = sliderConstraints,
            markerStrokeWidth = strokeWidth,
            markerRadius = markerRadius,
            highlightedMarkerRadius = highlightedMarkerRadius,
            seekbarHorizontalPadding = adaptiveValue(alternativeHorizontalPadding, seekbarHorizontalPadding),
        )
}
