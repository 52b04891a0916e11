/*
 * Builder extensions that append a bold, colored run of text or a single space, each returning the
 * builder so that calls can chain.
 */
package com.evtetec.helper.app

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

fun SpannableStringBuilder.appendBoldColor(
    colorInt: Int,
    appendText: String
): SpannableStringBuilder {
    val boldSpan = StyleSpan(Typeface.BOLD)
    val boldSpanFrom = this.length
    val colorSpan = ForegroundColorSpan(colorInt)
    val colorSpanFrom = this.length
    this.append(appendText)
    // Both spans cover only the newly appended text, and INCLUSIVE_EXCLUSIVE leaves later appends
    // at the end, such as appendSpace, unstyled.
    this.setSpan(colorSpan, colorSpanFrom, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    this.setSpan(boldSpan, boldSpanFrom, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.appendSpace(): SpannableStringBuilder = this.append(' ')
