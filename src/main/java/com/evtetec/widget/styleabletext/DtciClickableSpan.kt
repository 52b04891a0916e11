/*
 * A clickable span that passes taps to a lambda and sets the link color, bold and underline when
 * the text is drawn.
 */
package com.evtetec.widget.styleabletext

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A lambda convenience [ClickableSpan]
 */
class DtciClickableSpan(
    val linkColor: Int = UNSPECIFIED_COLOR,
    val enableUnderline: Boolean = true,
    val bold: Boolean = false,
    val click: (View) -> Unit,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        click(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Take control over coloring/underlining
        if (linkColor != UNSPECIFIED_COLOR) {
            ds.linkColor = linkColor
        }

        ds.isFakeBoldText = bold
        // super colors the text with ds.linkColor and turns underline on, so linkColor is set
        // before it and underline after it.
        super.updateDrawState(ds)
        ds.isUnderlineText = enableUnderline
    }
}
