/*
 * Holds the player header's title, its subtitle and whether broadcast and cast are available.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols.models

data class PlayerHeaderControlsUiState(
    val title: String = "",
    val subtitle: String = "",
    val isBroadcastAvailable: Boolean = false,
    val isCastAvailable: Boolean = false,
)
