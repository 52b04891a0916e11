/*
 * Supplies a header state with a sample title and subtitle, leaving broadcast and cast off.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols.models

object PlayerHeaderControlsDefaults {
    val defaultState =
        PlayerHeaderControlsUiState(
            title = "Washington Huskies vs. Michigan",
            subtitle = "CFP National Championship",
        )
}
