package com.solrotix.disney.media.player.ui.utils

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sizes shared by the player's components.
 */
object Dimens {

    /**
     * Half width and corner radius of the live seek bar's thumb: half the 4 dp track height, so
     * the thumb is a bar as thick as the track.
     */
    val radius = 2.dp

    // The error overlay, in Material's plain sizes: its 16 dp margin, its 8/16/24 dp spacing steps,
    // the h6/h5 title sizes with their line heights, the body2/body1 message sizes, and the
    // default button's 64 x 36 dp minimum and 4 dp small-component corner.
    val errorLayoutPadding = 16.dp
    val spacingSmall = 8.dp
    val spacingMedium = 16.dp
    val spacingLarge = 24.dp
    val titleFontSize = 20.sp
    val titleFontSizeLarge = 24.sp
    val titleLineHeight = 24.sp
    val titleLineHeightLarge = 32.sp
    val messageFontSize = 14.sp
    val messageFontSizeLarge = 16.sp
    val buttonMinWidth = 64.dp
    val buttonMinHeight = 36.dp
    val buttonCornerRadius = 4.dp

    // The timeline controls' spacing steps.
    val Size16 = 16.dp
    val Size24 = 24.dp
}

/**
 * Horizontal padding of the seek bar on phone-sized screens: the 16 dp phone margin of Material.
 */
val alternativeHorizontalPadding = 16.dp
