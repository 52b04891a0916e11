/*
 * Turns an accessibility click on the host into the list fragment's M_R alphabet filter, passing
 * the fragment's own M-R filter view.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class FilterAlphabetMRAccessibilityDelegate(
    val owner: SdkListFragment,
) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?,
    ): Boolean {
        // Every other action goes to the default handling.
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            owner.applyAlphabetFilter("M_R", owner.filterAlphabetMR)
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
