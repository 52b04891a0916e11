/*
 * Supplies two standalone seek bar helpers: a composable that paints marker dots on a full-width
 * canvas from MarkersParams, and a color builder whose track and marker colors depend on an
 * enabled flag. The dot painter takes its color, radius and positions only from the params it is
 * given.
 */
package com.solrotix.disney.media.player.ui.components.mediaseekbar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import com.solrotix.disney.media.player.ui.components.seekbar.models.MarkersParams
import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarColors
import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarDefaults

/**
 * Draws one dot per marker at the start x of its range, vertically centred. Unlike VodMediaSeekBarStyle.Render,
 * it does not mirror markers for right-to-left layouts.
 */
@Composable
fun SeekBarTicks(
    params: MarkersParams,
) {
    // Read through value inside onDraw, so each draw uses the current marker color.
    val tickColor = params.colors.markerColorState()
    val density = LocalDensity.current

    // Converted from dp to pixels with the ambient density before drawing starts.
    val tickRadius = with(density) { params.dimens.markerRadius.toPx() }

    Canvas(
        modifier = Modifier.fillMaxWidth(),
        onDraw = {
            params.markers.forEach { marker ->
                drawCircle(
                    color = tickColor.value,
                    radius = tickRadius,
                    center = Offset(marker.range.start, center.y),
                )
            }
        },
    )
}

@Composable
fun seekBarColors(
    enabled: Boolean,
): SeekbarColors {
    // When enabled, the active and inactive tracks get the same color value, so the two parts of
    // the track only look different when disabled.
    val sliderColors =
        SliderDefaults.colors(
            thumbColor = Color.White,
            activeTrackColor = if (enabled) Color(0xFF9D9E9F) else Color(0xFFFF3333),
            inactiveTrackColor = Color(0xFF9D9E9F),
        )
    // Unlike VodMediaSeekBarStyle.getColors, only three arguments are passed here, with no theme
    // color.
    return SeekbarDefaults.colors(
        sliderColors,
        Color(0x52000000),
        if (enabled) Color(0xFF9D9E9F) else Color.DarkGray,
    )
}
