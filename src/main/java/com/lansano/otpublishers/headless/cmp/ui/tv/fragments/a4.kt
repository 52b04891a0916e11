package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Sends an accessibility click to fragment.t() rather than the view's default click handling.
 */
class a4(private val fragment: h) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?
    ): Boolean {

        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            fragment.t()

            // Return true because WE handled this action
            return true
        }

        // Fall back to default handling
        return super.performAccessibilityAction(host, action, args)
    }
}
