/*
 * Passes the host view's default accessibility node through unchanged except for the content
 * description, which it removes.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Accessibility delegate that clears the content description of the node.
 */
internal class LayerAccessibilityDelegate : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat,
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Placed after super so the view's own description is overwritten, not restored.
        info.setContentDescription(null)
    }
}
