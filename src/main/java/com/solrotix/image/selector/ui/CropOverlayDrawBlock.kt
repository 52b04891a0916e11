/*
 * Draws the crop overlay on top of whatever extraDraw paints. It fills the canvas, clears a
 * rounded visibleRect hole, then strokes that rect's outline with cornerSize radii. The fill and
 * the hole are drawn inside an offscreen layer. That way BlendMode.Clear erases only the fill, and
 * the content drawn by extraDraw beneath it shows through the hole.
 */
package com.solrotix.image.selector.ui

import android.graphics.Canvas
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.j1
import androidx.compose.ui.graphics.nativeCanvas

// Runs the extra draw block, then dims the canvas, clears the visible rect
// out of the dimmed layer and outlines it.
class CropOverlayDrawBlock(
    val extraDraw: (DrawScope) -> Unit,
    val visibleRect: Rect,
    val cornerSize: Size,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        extraDraw(drawScope)
        val canvas: Canvas = drawScope.drawContext.canvas.nativeCanvas
        val saveLayer = canvas.saveLayer(null, null)
        drawScope.drawRect(color = Color(536870912))
        drawScope.drawRoundRect(
            color = j1.i,
            topLeft = visibleRect.topLeft,
            size = visibleRect.size,
            cornerRadius = CornerRadius(cornerSize.width, cornerSize.height),
            blendMode = BlendMode.Clear,
        )
        drawScope.drawRoundRect(
            color = Color(1979711487),
            topLeft = visibleRect.topLeft,
            size = visibleRect.size,
            cornerRadius = CornerRadius(cornerSize.width, cornerSize.height),
            style = Stroke(width = 4f),
        )
        // Restoring composites the layer, fill with its hole, back onto the content beneath.
        canvas.restoreToCount(saveLayer)
    }
}
