/*
 * Describes the settings fragment's toggle to accessibility services as a checkbox, reading its
 * checked state at each node query.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class ToggleCheckboxAccessibilityDelegate(
    val owner: SettingsFragment,
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat,
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = true
        // Reports the toggle's current state.
        info.isChecked = owner.toggleButton!!.isChecked
        // The CheckBox class name makes services present the host as a checkbox.
        info.className = "android.widget.CheckBox"
    }
}
