package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * VendorListConfirmDelegate is the accessibility delegate for the Confirm button on the vendor list screen.
 * It handles ACTION_CLICK; other actions use the default handling.
 */
class VendorListConfirmDelegate(
    private val fragment: VendorFilterDialogFragment,
) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?,
    ): Boolean {
        // Returning true marks the click handled, so the host view's own click listener is not
        // invoked as well.
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            fragment.sendEventAndDismiss(
                33,
                "VendorList - Confirm",
            )
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
