/*
 * Turns an accessibility click on the filter button into applying the "A_F" alphabet filter with
 * filterAlphabetAF on the list fragment, reporting it as handled; every other action gets default
 * handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class FilterButtonAccessibilityDelegate(val fragment: SdkListFragment) :
    View.AccessibilityDelegate() {

    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?
    ): Boolean {
        return if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            fragment.apply {
                applyAlphabetFilter("A_F", filterAlphabetAF)
            }
            true
        } else {
            super.performAccessibilityAction(host, action, args)
        }
    }

}
