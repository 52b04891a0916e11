package com.evtetec.widget.styleabletext

import android.text.Spannable

/**
 * A [Spannable.Factory] that reuses the given text when it is already a [Spannable]
 * instead of copying it into a new instance.
 */
class RecyclerViewItemSpannableFactory : Spannable.Factory() {
    /**
     * Returning the same instance avoids copying spans on every bind when the text is already
     * Spannable.
     */
    override fun newSpannable(source: CharSequence): Spannable =
        if (source is Spannable) {
            source
        } else {
            super.newSpannable(source)
        }
}
