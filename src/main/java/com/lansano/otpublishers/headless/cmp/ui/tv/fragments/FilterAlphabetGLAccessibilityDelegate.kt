/*
 * Turns an accessibility click on the host into the list fragment's G_L alphabet filter, passing
 * the fragment's own G-L filter view.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class FilterAlphabetGLAccessibilityDelegate(
    val owner: SdkListFragment,
) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?,
    ): Boolean {
        // Every other action goes to the default handling.
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            owner.applyAlphabetFilter("G_L", owner.filterAlphabetGL)
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
