/*
 * Records each text view that gains focus as the banner's detail item to refocus later; losing
 * focus leaves the record unchanged.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import android.widget.TextView

class FocusTextViewListener(
    val owner: CloseFragment,
) : View.OnFocusChangeListener {
    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean,
    ) {
        if (hasFocus) {
            owner.firstFocusedDetailViewItem = v as TextView
        }
    }
}
