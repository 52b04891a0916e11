package com.solrotix.disney.media.player.ui.theme

import androidx.compose.ui.unit.dp
import com.solrotix.disney.media.player.ui.components.seekbar.models.SeekbarDefaults

/**
 * Sizes of the player's themed components.
 */
object PlayerDimens {

    /**
     * Size of the player's loading spinner: Material's 40 dp circular progress indicator.
     */
    val loadingPadding = 40.dp

    /**
     * Size of the seek bar's thumb: the diameter of the seek bar's default thumb.
     */
    val thumbSize = SeekbarDefaults.thumbRadius * 2

    /**
     * Space between a button's icon and its label: Material's 8 dp button icon spacing.
     */
    val contentSpacing = 8.dp

    /**
     * The ad badge: Material's 4 dp small-component corner for its scrim, a 4 dp inset (also the
     * label's corner radius and side padding) and 2 dp above and below the label.
     */
    val badgeCornerRadius = 4.dp
    val badgePadding = 4.dp
    val badgeVerticalPadding = 2.dp
}
