package com.solrotix.disney.media.player.ui.theme

import androidx.compose.ui.unit.dp

/**
 * Sizes of the player's themed components.
 */
object PlayerDimens {

    /**
     * Size of the player's loading spinner: Material's 40 dp circular progress indicator.
     */
    val loadingPadding = 40.dp
}
