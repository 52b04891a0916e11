package com.solrotix.image.selector.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope

// GraphicsLayer block: applies the scale (baseScale * zoom) to both axes
// and translates the layer by the offset.
class ScaleOffsetGraphicsLayerBlock(
    val baseScale: Float,
    val zoom: Float,
    val offset: Offset,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layerScope: GraphicsLayerScope) {
        val s = baseScale * zoom
        // The same scale goes to both axes, so the image keeps its aspect ratio before the offset
        // moves it.
        layerScope.h(s)
        layerScope.q(s)
        layerScope.v(offset.x)
        layerScope.c(offset.y)
    }
}
