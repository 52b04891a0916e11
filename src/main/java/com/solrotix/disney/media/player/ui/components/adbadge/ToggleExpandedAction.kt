/*
 * Flips the expanded state and marks the inline constraint set as dirty, so the next measure
 * applies the constraints again instead of keeping the previous result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.solrotix.disney.media.player.ui.components.adbadge

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

import kotlin.Unit

class ToggleExpandedAction(
    private val expandedState: MutableState<Boolean>,
    private val constraints: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
        constraints.knownDirty = true
    }
}
