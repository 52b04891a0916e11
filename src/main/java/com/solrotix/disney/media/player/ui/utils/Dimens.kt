package com.solrotix.disney.media.player.ui.utils

import androidx.compose.ui.unit.Dp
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

    // The scrubbing thumbnail pop-up. Its horizontal padding is the seek bar's inset, Material's
    // 16 dp phone margin in portrait and 24 dp margin in landscape, so the pop-up centres over the
    // track; its height (the width follows at 16:9) is a third of a 16:9 player's height on a
    // 360 dp wide phone in portrait (202 dp) and in landscape (360 dp).
    val ThumbnailPaddingPortrait = 16.dp
    val ThumbnailPaddingLandscape = 24.dp
    val ThumbnailHeightPortrait = 68.dp
    val ThumbnailHeightLandscape = 120.dp

    // The double-tap skip areas: their content keeps Material's 16 dp margin from the area's
    // edge, and the translucent area lies flat on the video (Material's default 0 dp elevation).
    val doubleTapContentPadding = 16.dp
    val doubleTapButtonElevation = 0.dp

    // The messaging bar: Material's 8 dp step between the ad badge and the message, and on a
    // phone-sized screen the message in Material's 12 sp caption size instead of body2's 14 sp.
    val messagingItemSpacing = 8.dp
    val messagingFontSize = 12.sp

    // Space between the play button and the skip buttons beside it: the 16 dp that the controls'
    // own layout example gives (a 64 dp play width and 16 dp spacing give 40 dp spacers).
    val buttonSpacing = 16.dp

    /**
     * Size of the skip (jump) buttons' icons: Material's 48 dp touch target on a phone-sized
     * screen, 64 dp on a larger one.
     */
    fun skipButtonSize(deviceSize: DeviceSize): Dp = when (deviceSize) {
        DeviceSize.MOBILE -> 48.dp
        DeviceSize.PORTRAIT -> 64.dp
    }

    /**
     * Size of the play/pause button, a step larger than the skip buttons beside it: 64 dp on a
     * phone-sized screen, 80 dp on a larger one.
     */
    fun playButtonSize(deviceSize: DeviceSize): Dp = when (deviceSize) {
        DeviceSize.MOBILE -> 64.dp
        DeviceSize.PORTRAIT -> 80.dp
    }
}

/**
 * Horizontal padding of the seek bar on phone-sized screens: the 16 dp phone margin of Material.
 */
val alternativeHorizontalPadding = 16.dp

/**
 * Inset of the player controls' header, body and footer from the player's edges, and the title's
 * vertical padding: Material's 16 dp margin.
 */
val dimensionPadding = 16.dp
