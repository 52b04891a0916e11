package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * SdkListConfirmDelegate is the accessibility delegate for the Confirm button on the SDK list screen.
 * It handles ACTION_CLICK; other actions use the default handling.
 */
class SdkListConfirmDelegate(
    private val fragment: SdkListFragment,
) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?,
    ): Boolean {
        // The click is reported through the fragment and consumed, so the host view's own click
        // handling is skipped.
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            fragment.sendEvent(
                43,
                "SDKList - Confirm",
            )
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
