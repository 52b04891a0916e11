/*
 * Each call flips visibleState and then sets layoutState.d to true, always in that order.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.runtime.a2
import androidx.constraintlayout.compose.p

class ToggleVisibilityAction(
    private val visibleState: a2<Boolean>,
    private val layoutState: p,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = !visibleState.value
        layoutState.d = true
    }
}
