/*
 * Reads the parent from scope.c, feeds scope.d, scope.e and scope.f to l1.a and x.a against parent
 * fields and anchor.c, then stores u("spread") through scope.h. The content lambda uses it for the
 * start reference with middle as anchor.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.constraintlayout.compose.e
import androidx.constraintlayout.compose.f
import androidx.constraintlayout.compose.l1
import androidx.constraintlayout.compose.u
import androidx.constraintlayout.compose.x

class ConstrainAsLambda(
    private val anchor: f,
) : Function1<e, Unit> {
    override fun invoke(scope: e) {
        val parent = scope.c
        l1.a(scope.d, parent.c)
        x.a(scope.e, parent.d, 0.0f, 6)
        l1.a(scope.f, this.anchor.c)
        scope.h.setValue(scope, e.j[0], u("spread"))
    }
}
