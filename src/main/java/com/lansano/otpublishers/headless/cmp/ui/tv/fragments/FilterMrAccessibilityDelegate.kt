/*
 * Turns an accessibility click into applying the M_R alphabet filter on the vendor filter dialog,
 * and defers other accessibility actions to the default delegate.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

internal class FilterMrAccessibilityDelegate(
    private val filterFragment: VendorFilterDialogFragment
) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?
    ): Boolean {
        return if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            // The key "M_R" is passed together with the fragment's filterAlphabetMR field.
            filterFragment.applyAlphabetFilter("M_R", filterFragment.filterAlphabetMR)
            true
        } else {
            // Actions other than click keep their default behaviour.
            super.performAccessibilityAction(host, action, args)
        }
    }
}
