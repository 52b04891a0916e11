package com.solrotix.disney.media.player.ui.utils

import androidx.compose.ui.unit.dp

/**
 * Sizes shared by the player's components.
 */
object Dimens {

    /**
     * Half width and corner radius of the live seek bar's thumb: half the 4 dp track height, so
     * the thumb is a bar as thick as the track.
     */
    val radius = 2.dp
}

/**
 * Horizontal padding of the seek bar on phone-sized screens: the 16 dp phone margin of Material.
 */
val alternativeHorizontalPadding = 16.dp
