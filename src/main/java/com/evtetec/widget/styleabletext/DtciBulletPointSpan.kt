package com.evtetec.widget.styleabletext

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.BulletSpan

/**
 * Bullet span with a fixed leading margin equal to gapWidth; the bullet is drawn by a pluggable
 * lambda so numbered or custom bullets can reuse the same span.
 */
class DtciBulletPointSpan(
    val bulletColor: Int = UNSPECIFIED_COLOR,
    private val gapWidth: Int = 10,
    private val drawBullet: ((Int, Int, Int, Int, Int, Boolean, Paint, Canvas) -> Unit) = DefaultBullet,
) : BulletSpan() {
    override fun getGapWidth() = gapWidth

    /**
     * The margin is the same for every line, so wrapped lines stay aligned under the first.
     */
    override fun getLeadingMargin(first: Boolean): Int = gapWidth // width of the leading margin (including the gap)

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int, // starting x-coordinate
        dir: Int, // direction (-1 for RTL, 1 for LTR)
        top: Int, // top of the line
        baseline: Int, // baseline of the text line
        bottom: Int, // bottom of the line
        text: CharSequence, // the entire text
        start: Int, // start of the paragraph
        end: Int, // end of the paragraph
        first: Boolean, // true if this is the first line of a paragraph
        layout: Layout?,
    ) {
        // Only draw for the paragraph where this span starts; later paragraphs the span covers get
        // the margin but no bullet.
        if ((text as Spanned).getSpanStart(this) == start) {
            // The paint is shared with text drawing, so style and color are saved here and
            // restored after the bullet.
            val style = paint.style

            var oldColor = 0
            // UNSPECIFIED_COLOR (-1) means keep the paint's current color; note -1 is also opaque
            // white, which therefore can't be chosen as a bullet color.
            if (bulletColor != UNSPECIFIED_COLOR) {
                oldColor = paint.color
                paint.color = bulletColor
            }

            paint.style = Paint.Style.FILL

            drawBullet(top, bottom, x, dir, baseline, first, paint, canvas)

            if (bulletColor != UNSPECIFIED_COLOR) {
                paint.color = oldColor
            }

            paint.style = style
        }
    }
}
