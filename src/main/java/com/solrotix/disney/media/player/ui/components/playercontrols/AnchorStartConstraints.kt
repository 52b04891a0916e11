/*
 * Applied to a scope of type e, it links scope.d to the parent's c, then links scope.e, f and g to
 * anchorRef's d, c and f, in that order.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.constraintlayout.compose.e
import androidx.constraintlayout.compose.f
import androidx.constraintlayout.compose.l1
import androidx.constraintlayout.compose.x

class AnchorStartConstraints(val anchorRef: f) : Function1<e, Unit> {
    override fun invoke(scope: e) {
        val parent = scope.c
        l1.a(scope.d, parent.c)
        x.a(scope.e, anchorRef.d, 0.0f, 6)
        l1.a(scope.f, anchorRef.c)
        x.a(scope.g, anchorRef.f, 0.0f, 6)
    }
}
