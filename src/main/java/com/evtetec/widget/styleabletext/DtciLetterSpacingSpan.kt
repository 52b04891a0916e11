/*
 * A span that sets the paint's letter spacing for both measuring and drawing, so layout widths
 * match the drawn text.
 */
package com.evtetec.widget.styleabletext

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class DtciLetterSpacingSpan(private val spacing: Float) : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint?) {
        tp?.let { it.letterSpacing = spacing }
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.letterSpacing = spacing
    }
}
