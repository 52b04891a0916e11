package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Accessibility delegate that clears the content description of the node
 * and marks the node as focusable.
 */
internal class FocusableAccessibilityDelegate : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat,
    ) {
        // The base values are set first and then overridden: no description, and the node is
        // always focusable.
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.setContentDescription(null)
        info.setFocusable(true)
    }
}
