/*
 * Applies a style resource, chosen by a TextAppearance value, to a TextView, and can keep the
 * view's current text colours instead of the style's.
 */
package com.evtetec.commerce.prism.components.extensions

import android.widget.TextView
import androidx.annotation.StyleRes
import com.evtetec.commerce.prism.components.data.enums.TextAppearance
import com.evtetec.libCommerce.R

fun TextView.applyTextAppearance(
    appearance: TextAppearance,
    keepOriginalColor: Boolean = false,
) {
    val style = appearance.style

    // The colours are read before setTextAppearance because the style can replace them. The whole
    // ColorStateList is kept, so colours for pressed, disabled and other states come back too.
    val originalColors = textColors
    setTextAppearance(style)

    if (keepOriginalColor) {
        setTextColor(originalColors)
    }
}

/**
 * Maps each TextAppearance constant to its style resource. The when is an expression over the
 * enum, so a new constant will not compile until it gets a branch here.
 */
private val TextAppearance.style: Int
    @StyleRes
    get() = when (this) {
        TextAppearance.T05 -> R.style.Prism_TextAppearance_T05
        TextAppearance.T05_ALTERNATIVE -> R.style.Style_Paywall_TextAppearance_T05_Alternative
        TextAppearance.T05_BOLD -> R.style.Style_Paywall_TextAppearance_T05_Bold
        TextAppearance.T10_BOLD -> R.style.Style_Paywall_TextAppearance_T10_Bold
        TextAppearance.T10 -> R.style.Style_Paywall_TextAppearance_T10
        TextAppearance.T15 -> R.style.Prism_TextAppearance_T15
        TextAppearance.T20 -> R.style.Style_Paywall_TextAppearance_T20
        TextAppearance.T30 -> R.style.Style_Paywall_TextAppearance_T30
        TextAppearance.T40 -> R.style.Prism_TextAppearance_T40
        TextAppearance.T50 -> R.style.Prism_TextAppearance_T50
        TextAppearance.T60 -> R.style.Prism_TextAppearance_T60
        TextAppearance.T70 -> R.style.Style_Paywall_TextAppearance_T70
        TextAppearance.T80 -> R.style.Prism_TextAppearance_T80
        TextAppearance.T90 -> R.style.Prism_TextAppearance_T90
    }
