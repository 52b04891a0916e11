/*
 * Replaces each URLSpan in a TextView's text with a URLSpan for the same URL that draws without an
 * underline and in the action blue colour, then assigns the edited copy back to the view.
 */
@file:JvmName("PrismTextComponentBinderKt")

package com.evtetec.commerce.prism.components.binder

import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.widget.TextView
import com.evtetec.libCommerce.R

fun TextView.removeLinksUnderline() {
    val spannable = SpannableString(this.text)
    for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
        val urlSpan: URLSpan = object : URLSpan(span.url) {

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = context.getColor(R.color.text_action_blue)
            }
        }
        // The original span is left in place, and the new span covers exactly the same range.
        spannable.setSpan(urlSpan, spannable.getSpanStart(span), spannable.getSpanEnd(span), 0)
    }
    this.text = spannable
}
