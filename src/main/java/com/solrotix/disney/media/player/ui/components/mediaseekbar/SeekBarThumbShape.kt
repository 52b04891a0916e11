package com.solrotix.disney.media.player.ui.components.mediaseekbar

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.solrotix.disney.media.player.ui.utils.Dimens

/**
 * Shape implementation for the seek bar thumb
 *
 * Defines a rounded rectangular outline, centered horizontally, whose half width
 * and corner radius both equal [Dimens.radius].
 *
 * @see Shape
 * @see Outline
 */
internal class SeekBarThumbShape : Shape {
    /**
     * Creates an outline for the thumb shape
     *
     * @param size Size of the container
     * @param layoutDirection Layout direction (LTR/RTL)
     * @param density Screen density for dp to pixel conversion
     * @return Outline defining the thumb shape
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        // Dimens.radius sets both the half width and the corner radius. For a 4px radius on a
        // 20px-wide container, the outline spans x 6..14 across the full height.
        val cornerSize = with(density) { Dimens.radius.toPx() }
        return Outline.Rounded(
            RoundRect(
                left = size.width / 2f - cornerSize,
                top = 0f,
                right = size.width / 2f + cornerSize,
                bottom = size.height,
                cornerRadius = CornerRadius(cornerSize, cornerSize),
            ),
        )
    }
}
