/*
 * Passes its semantics receiver and the stored constraintSet to e1.a; it does nothing else.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.ui.semantics.h0
import androidx.constraintlayout.compose.e1
import androidx.constraintlayout.compose.g0

class ConstraintSemanticsLambda(
    private val constraintSet: g0,
) : Function1<h0, Unit> {
    override fun invoke(receiver: h0) {
        e1.a(receiver, constraintSet)
    }
}
