/*
 * Makes accessibility services describe the host view as a checkbox whose checked state mirrors
 * the owner fragment's checkbox.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class CheckboxAccessibilityDelegate(
    val owner: TvFragment,
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat,
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = true
        // This is read on each node query, so it follows later toggles; the owner's checkbox must
        // be set by then.
        info.isChecked = owner.checkbox!!.isChecked
        info.className = "android.widget.CheckBox"
    }
}
