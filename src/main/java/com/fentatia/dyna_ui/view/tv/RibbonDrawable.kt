/*
 * Draws the gradient clipped to a ribbon shape: the full clip width and height, with a V-shaped
 * notch cut into the bottom edge.
 */
package com.fentatia.dyna_ui.view.tv

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.GradientDrawable

class RibbonDrawable : GradientDrawable() {
    override fun draw(canvas: Canvas) {
        val path = Path()

        path.moveTo(0f, 0f)
        path.lineTo(canvas.clipBounds.width().toFloat(), 0f)
        path.lineTo(canvas.clipBounds.width().toFloat(), canvas.clipBounds.height().toFloat())
        // The notch apex sits at mid-width and 85% height, so a 200 by 100 clip gives an apex at
        // (100, 85).
        path.lineTo(canvas.clipBounds.width() / 2f, (canvas.clipBounds.height() * .85).toFloat())
        path.lineTo(0f, canvas.clipBounds.height().toFloat())
        path.lineTo(0f, 0f)
        canvas.clipPath(path)

        super.draw(canvas)
    }
}
