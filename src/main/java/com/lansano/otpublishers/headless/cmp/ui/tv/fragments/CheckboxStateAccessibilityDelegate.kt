/*
 * Presents the host view to accessibility services as a checkbox with a checked state fixed when
 * the delegate is built.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class CheckboxStateAccessibilityDelegate(
    val checked: Boolean,
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat,
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = true
        // The value never changes afterwards, so reporting a new state takes a new delegate.
        info.isChecked = checked
        info.className = "android.widget.CheckBox"
    }
}
