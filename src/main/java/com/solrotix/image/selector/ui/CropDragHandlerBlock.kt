/*
 * Turns one transform-gesture event into a new scale and offset, zooming about the gesture
 * centroid and then clamping the offset so the scaled view cannot be dragged past the image. It
 * reads the previous offset from offsetRef and the previous scale from defaultZoomState. It writes
 * the result to offsetRef, centerOffsetState and defaultZoomState. Writing offsetRef back matters:
 * the next event then starts from this event's result.
 */
package com.solrotix.image.selector.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import kotlin.jvm.internal.Ref
import kotlin.math.max

// Applies a transform gesture: zooms around the centroid, pans, and keeps the
// offset within the bounds the scaled image can move in.
class CropDragHandlerBlock(
    val minScale: Float,
    val offsetRef: Ref.ObjectRef<Offset>,
    val panOffset: Offset,
    val visibleSize: Size,
    val imageSize: Size,
) : (Offset, Offset, Float, Float) -> Unit {
    override fun invoke(
        centroid: Offset,
        pan: Offset,
        zoom: Float,
        _rotation: Float,
    ) {
        val oldScale = defaultZoomState.d()
        // The upper limit is max(minScale, 10f), so a minScale above 10 pins the scale at
        // minScale. For example, oldScale 2 with zoom 1.5 gives 3.
        val newScale = (oldScale * zoom).coerceIn(minScale, max(minScale, 10f))
        var nextOffset = offsetRef.element + pan
        if (oldScale != newScale) {
            // This keeps the content under the centroid fixed. With oldScale 1 and newScale 2 the
            // factor is -1, so the offset moves away by the centroid's distance from the current
            // offset. The step is skipped when the scale did not change.
            nextOffset += (centroid - panOffset - offsetRef.element) * (1f - newScale / oldScale)
        }
        // Each bound is half of how far the scaled visible size exceeds the image size. A width of
        // 400 at scale 2 over an image width of 600 gives 100, so x may range over -100..100. A
        // bound of 0 pins that axis at 0.
        val boundX = max(0f, (visibleSize.width * newScale - imageSize.width) / 2f)
        val boundY = max(0f, (visibleSize.height * newScale - imageSize.height) / 2f)
        val bounds =
            Rect(
                offset = Offset(-boundX, -boundY),
                size =
                    Size(
                        width = boundX * 2f,
                        height = boundY * 2f,
                    ),
            )
        nextOffset =
            Offset(
                x = nextOffset.x.coerceIn(bounds.left, bounds.right),
                y = nextOffset.y.coerceIn(bounds.top, bounds.bottom),
            )
        offsetRef.element = nextOffset
        centerOffsetState.value = nextOffset
        defaultZoomState.s(newScale)
    }
}
