/*
 * A bullet drawer that writes "number." only on a paragraph's first line, at x plus half its width
 * along dir.
 */
package com.evtetec.widget.styleabletext

import android.graphics.Canvas
import android.graphics.Paint

class NumberBullet(
    val number: Int,
) : (Int, Int, Int, Int, Int, Boolean, Paint, Canvas) -> Unit {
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
        if (firstLine) {
            val numberString = "$number."
            // For example, a 36 px wide string at x=0 with dir=1 gives 18.
            val calCenter = x + dir * paint.measureText(numberString) / 2
            canvas.drawText(numberString, calCenter, baseline.toFloat(), paint)
        }
    }
}
