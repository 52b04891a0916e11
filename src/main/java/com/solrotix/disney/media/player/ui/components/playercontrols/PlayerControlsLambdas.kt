/*
 * Holds a shared default BoxScope content lambda that just calls PlayerControlBoxContent with no
 * arguments.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object PlayerControlsLambdas {
    val defaultPlayerControlBoxContent: @Composable BoxScope.() -> Unit = {
        PlayerControlBoxContent()
    }
}
