/*
 * Publishes the layer's effective scale and offset as the contentDescription, so the current
 * values can be read from the semantics tree. The scale is computed as baseScale times zoom.
 */
package com.solrotix.image.selector.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

// Exposes the current scale and offset as a semantics value.
class ScaleOffsetSemanticsBlock(
    val baseScale: Float,
    val zoom: Float,
    val offset: Offset,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsReceiver: SemanticsPropertyReceiver) {
        val s = baseScale * zoom
        val ox = offset.x
        val oy = offset.y
        // For example, baseScale 1.5, zoom 2 and offset (10, -4) give
        // "scale=3.0,offsetX=10.0,offsetY=-4.0".
        semanticsReceiver.contentDescription = "scale=$s,offsetX=$ox,offsetY=$oy"
    }
}
