/*
 * Keeps the node info that the default delegate builds for the host view, but strips its content
 * description before an accessibility service reads it.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Accessibility delegate that clears the content description of the node.
 */
internal class BridgeAccessibilityDelegate : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat,
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Must come after super, which fills the node from the host view.
        info.setContentDescription(null)
    }
}
