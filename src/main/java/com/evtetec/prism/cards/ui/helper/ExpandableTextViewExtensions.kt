/*
 * Shows the view with the caption when it has non-blank text; null, empty or whitespace-only
 * captions set the view to gone.
 */
package com.evtetec.prism.cards.ui.helper

import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.widget.expandabletext.ExpandableTextView

internal fun ExpandableTextView.updateTextOrGone(captionText: String?) {
    if (!captionText.isNullOrBlank()) {
        show()
        setText(captionText)
    } else {
        gone()
    }
}
