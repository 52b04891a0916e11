package com.evtetec.mvi.view.helper.app

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt

/**
 * Appends a text with color and bold styling.
 *
 * @param colorInt The color of the text to append.
 * @param appendText The bold text content to be appended.
 *
 * @return A [SpannableStringBuilder] with formatting applied to the bold text.
 */
fun SpannableStringBuilder.appendBoldColor(@ColorInt colorInt: Int, appendText: String): SpannableStringBuilder {

    val boldStyleSpan = StyleSpan(Typeface.BOLD)
    // Start offsets are taken before appending; for example a builder of length 5 given "abc" is
    // styled over 5 to 8.
    val boldStart = this.length // Start before appending

    val colorSpan = ForegroundColorSpan(colorInt)
    val colorStart = this.length // Start before appending

    this.append(appendText) // Append the text

    // EXCLUSIVE_EXCLUSIVE keeps text appended later, such as by appendSpace, from picking up this
    // color and bold.
    this.setSpan(colorSpan, colorStart, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.setSpan(boldStyleSpan, boldStart, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    return this
}

/**
 * Appends a space character to the current builder.
 *
 * @return The updated [SpannableStringBuilder] with the space appended.
 */
fun SpannableStringBuilder.appendSpace(): SpannableStringBuilder {
    return this.append(' ')
}
