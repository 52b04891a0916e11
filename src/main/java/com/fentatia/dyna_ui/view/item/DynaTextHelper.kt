/*
 * Applies a TextModel's styling to any TextView. applyTextAttributes sets color, size, typeface
 * and link handling in that order. parseTextStyle turns the style string into a Typeface constant,
 * and setupLinks enables links. The typeface is chosen in three steps: an asset font file first,
 * then a font family with a style, and finally just restyling the view's current typeface.
 */
package com.fentatia.dyna_ui.view.item

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.fentatia.dyna_ui.model.item.TextModel
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
class DynaTextHelper(
    private val textView: TextView,
    private val attributeModel: TextModel
) {
    companion object {
        private val TAG = DynaTextHelper::class.java.name
    }

    private fun parseTextStyle(styleAsString: String?): Int {
        // Null or empty gives 0, the same value as Typeface.NORMAL. Matching ignores case, so
        // "Bold" gives BOLD and any unknown word gives NORMAL.
        if (TextUtils.isEmpty(styleAsString)) {
            return 0
        }
        return if ("bold".equals(styleAsString, ignoreCase = true)) {
            Typeface.BOLD
        } else if ("italic".equals(
                styleAsString,
                ignoreCase = true
            )
        ) {
            Typeface.ITALIC
        } else if ("bold_italic".equals(
                styleAsString,
                ignoreCase = true
            )
        ) {
            Typeface.BOLD_ITALIC
        } else {
            Typeface.NORMAL
        }
    }

    private fun setupLinks() {
        val linkTextColor: String? = attributeModel.linkTextColor
        // Links become clickable only when a link color is given. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (!TextUtils.isEmpty(linkTextColor)) {
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setLinkTextColor(Color.parseColor(linkTextColor))
        }
    }

    fun applyTextAttributes() {
        // A plain textColor wins. textColorStates is used only when textColor is null or empty.
        if (!TextUtils.isEmpty(attributeModel.textColor)) {
            textView.setTextColor(Color.parseColor(attributeModel.textColor))
        } else if (attributeModel.textColorStates != null) {
            textView.setTextColor(attributeModel.textColorStates!!.asColorStateList())
        }

        if (attributeModel.textSize > 0) {
            textView.textSize = attributeModel.textSize
        }

        var fontTypeface: Typeface? = null
        // A missing asset makes createFromAsset throw a RuntimeException. It is logged here so
        // that the font family path below gets its turn.
        try {
            if (!TextUtils.isEmpty(attributeModel.fontRes)) {
                fontTypeface =
                    Typeface.createFromAsset(textView.context.assets, attributeModel.fontRes)
            }
        } catch (e: RuntimeException) {
            //Couldn't find a file in the asset dir, means we have to build font svia font family + style of string text
            LogInstrumentation.e(TAG, attributeModel.fontRes + "Could not find asset file in path:")
        }

        if (fontTypeface == null && !TextUtils.isEmpty(attributeModel.fontFamily)) {
            fontTypeface = Typeface.create(
                attributeModel.fontFamily,
                parseTextStyle(attributeModel.textStyle)
            )
        }
        if (fontTypeface == null) {
            // With no resolved font, a non-null style still restyles the current typeface. For
            // example, "italic" keeps the existing family and makes it italic.
            if (attributeModel.textStyle != null) {
                textView.setTypeface(textView.typeface, parseTextStyle(attributeModel.textStyle))
            }
        } else {
            textView.typeface = fontTypeface
        }
        setupLinks()
    }
}
