/*
 * Pins four anchors of the constrained element to four parent anchors with zero margins, then
 * stores 0.5 under the keys hRtlBias and vBias, so the element sits midway on both axes.
 */
package com.solrotix.disney.media.player.features.multiview.ui

import androidx.constraintlayout.compose.e

internal object CenterConstraint : kotlin.Function1<e, kotlin.Unit> {

    override operator fun invoke(constrainScope: e): kotlin.Unit {
        val parent = constrainScope.c
        val parentStart = parent.c
        val parentTop = parent.d
        val parentEnd = parent.e
        val parentBottom = parent.f
        val margin = 0f
        constrainScope.d.a(parentStart, margin, margin)
        constrainScope.f.a(parentEnd, margin, margin)
        val container = constrainScope.b
        container.U("hRtlBias", androidx.constraintlayout.core.parser.f(0.5f))
        constrainScope.e.a(parentTop, margin, margin)
        constrainScope.g.a(parentBottom, margin, margin)
        container.U("vBias", androidx.constraintlayout.core.parser.f(0.5f))
    }
}
