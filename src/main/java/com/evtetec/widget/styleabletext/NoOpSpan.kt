/*
 * A span that leaves the paint untouched; text-case styling maps to it.
 */
package com.evtetec.widget.styleabletext

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

internal class NoOpSpan : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint?) = Unit

    override fun updateMeasureState(textPaint: TextPaint) = Unit
}
