package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * CheckBoxAccessibilityInfoDelegate is used by SettingsFragment.
 * It reports the view as a checkbox that mirrors the fragment's checkbox state.
 */
class CheckBoxAccessibilityInfoDelegate(
    private val fragment: SettingsFragment,
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat,
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = true
        // A missing checkbox is reported as unchecked instead of failing.
        info.isChecked = fragment.checkBox != null && fragment.checkBox!!.isChecked
        // This class name makes screen readers announce the view as a checkbox whatever its real
        // type.
        info.className = "android.widget.CheckBox"
    }
}
