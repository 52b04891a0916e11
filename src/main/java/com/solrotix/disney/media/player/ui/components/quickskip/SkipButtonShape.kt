/*
 * Fills the path with a rectangle whose inner side is pulled in by a tenth of the width and
 * replaced by a quadratic curve. DoubleTapButton wraps this in GenericShape, which supplies the
 * size.
 */
package com.solrotix.disney.media.player.ui.components.quickskip

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

/**
 * Path generator for the skip button shapes; the inner edge of each side is curved
 */
internal class SkipButtonShape(
    private val side: QuickSkipSide
) : ((Path, Size, LayoutDirection) -> Unit) {
    override fun invoke(path: Path, size: Size, layoutDirection: LayoutDirection) {
        val width = size.width
        val height = size.height

        path.moveTo(0f, 0f)

        when (side) {
            QuickSkipSide.LEFT -> {
                path.lineTo(width * 0.9f, 0f)
                // The curve's ends sit at 0.9 width and its control point at 1.1 width, so it
                // peaks at 0.25·0.9 + 0.5·1.1 + 0.25·0.9 = 1.0 width at mid-height and just
                // touches the right edge.
                path.quadraticBezierTo(
                    width * 1.1f, height / 2f,
                    width * 0.9f, height
                )
                path.lineTo(0f, height)
                path.close()
            }
            QuickSkipSide.RIGHT -> {
                val backEdgeOffset = width * 0.1f

                path.moveTo(backEdgeOffset, 0f)
                path.lineTo(width, 0f)
                path.lineTo(width, height)
                path.lineTo(backEdgeOffset, height)
                // This mirrors the left case: 0.25·0.1 + 0.5·(−0.1) + 0.25·0.1 = 0, so the curve
                // reaches x = 0 at mid-height and closes back at the top offset.
                path.quadraticBezierTo(
                    -width * 0.1f, height / 2f,
                    backEdgeOffset, 0f
                )
                path.close()
            }
        }
    }
}
