package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * SdkListRejectAllDelegate is the accessibility delegate for the Reject All button on the SDK list screen.
 * It handles ACTION_CLICK; other actions use the default handling.
 */
class SdkListRejectAllDelegate(
    private val fragment: SdkListFragment,
) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?,
    ): Boolean {
        // Returning true marks the click handled, so the host view's own click handling does not
        // also run.
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            fragment.sendEvent(
                42,
                "SDKList - Reject All",
            )
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
