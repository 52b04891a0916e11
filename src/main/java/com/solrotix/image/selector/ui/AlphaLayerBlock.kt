/*
 * Picks a Float for the graphics-layer scope, 1.0 when visible and otherwise the Number from
 * alphaAnimation.d(), and passes it to graphicsLayerScope.t.
 */
package com.solrotix.image.selector.ui

import kotlin.jvm.functions.Function1

class AlphaLayerBlock(
    val visible: Boolean,
    val alphaAnimation: androidx.compose.animation.core.c,
) : Function1<androidx.compose.ui.graphics.v1, Unit> {

    override fun invoke(graphicsLayerScope: androidx.compose.ui.graphics.v1) {
        val alpha = when {
            visible -> 1.0f
            else -> (alphaAnimation.d() as Number).toFloat()
        }
        graphicsLayerScope.t(alpha)
    }
}
