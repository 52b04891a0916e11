/*
 * Each call flips visibleState, for example from true to false, then sets layoutState.d to true.
 */
package com.solrotix.disney.media.player.ui

import androidx.compose.runtime.a2
import androidx.constraintlayout.compose.p

internal class ToggleVisibilityAction(
    private val visibleState: a2<Boolean>,
    private val layoutState: p,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = !visibleState.value
        layoutState.d = true
    }
}
