/*
 * A text view that expands and collapses its own text on tap. setText stores the full string and
 * shows it collapsed; the click styling switches states based on currentCollapseState, reapplying
 * the stored full text.
 */
package com.evtetec.widget.expandabletext

import android.content.Context
import android.util.AttributeSet
import com.evtetec.widget.styleabletext.Styling

class SelfExpandableTextView(context: Context, attrs: AttributeSet?) :
    ExpandableTextView(context, attrs) {

    /**
     * setText must run before any tap, since the click handler reads this.
     */
    private lateinit var fullText: String
    override val layoutChangeListener: () -> Unit = {}

    override val clickStyling: Styling.Clickable = Styling.Clickable(
            hasUnderline = false,
            onClick = {
                when (currentCollapseState) {
                    CollapseState.EXPANDED -> {
                        collapse(fullText)
                        updateEllipsizedText()
                    }
                    CollapseState.COLLAPSED -> expand(fullText)
                }
            }
        )

    fun setText(text: String) {
        fullText = text
        collapse(text)
        // Posted so the ellipsis update runs after the collapsed text has been laid out.
        post {
            updateEllipsizedText()
        }
    }
}
