/*
 * A span that sets the paint's typeface for both measuring and drawing; a null typeface is
 * assigned as it is.
 */
package com.evtetec.widget.styleabletext

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class DtciTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint?) {
        tp?.let { it.typeface = typeface }
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = typeface
    }
}
