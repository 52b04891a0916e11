/*
 * Turns an accessibility click into applying the A_F alphabet filter on the vendor filter dialog,
 * and leaves other actions to the default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class FilterAlphabetAccessibilityDelegate(
    private val fragment: VendorFilterDialogFragment
) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        return if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            // The range key is fixed here, so this delegate only ever applies A_F, whatever view
            // it is attached to.
            fragment.applyAlphabetFilter("A_F", fragment.filterAlphabetAF)
            true
        } else {
            super.performAccessibilityAction(host, action, args)
        }
    }
}
