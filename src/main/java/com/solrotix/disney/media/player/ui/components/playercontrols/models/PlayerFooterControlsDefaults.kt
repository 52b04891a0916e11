/*
 * Supplies a default footer state with every control hidden and disabled.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols.models

object PlayerFooterControlsDefaults {
    val defaultState =
        PlayerFooterControlsUiState()
}
