/*
 * Default bullet drawer that paints a circle of radius 4, centred vertically on the line.
 */
package com.evtetec.widget.styleabletext

import android.graphics.Canvas
import android.graphics.Paint

object DefaultBullet : (Int, Int, Int, Int, Int, Boolean, Paint, Canvas) -> Unit {
    override fun invoke(
        top: Int,
        bottom: Int,
        x: Int,
        dir: Int,
        baseline: Int,
        firstLine: Boolean,
        paint: Paint,
        canvas: Canvas,
    ) {
        val cy = (top + bottom) / 2f
        // The centre sits 4 px from x along dir, so x=10 with dir=1 gives 14.
        canvas.drawCircle((x + dir * 4).toFloat(), cy, 4f, paint)
    }
}
