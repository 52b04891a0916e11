/*
 * Applied to a scope of type e, it links the scope's d to anchorRef.e, its e and f to the parent's
 * d and e, then stores a spread value.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.constraintlayout.compose.e
import androidx.constraintlayout.compose.f
import androidx.constraintlayout.compose.l1
import androidx.constraintlayout.compose.u
import androidx.constraintlayout.compose.x

class AnchorEndConstraints(val anchorRef: f) : Function1<e, Unit> {
    override fun invoke(scope: e) {
        l1.a(scope.d, anchorRef.e)
        val parent = scope.c
        x.a(scope.e, parent.d, 0.0f, 6)
        l1.a(scope.f, parent.e)
        val spread = u("spread")
        // The value is written through the scope's h property setter, using the first entry of e.j
        // as the property.
        scope.h.setValue(scope, e.j[0], spread)
    }
}
