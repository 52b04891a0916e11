package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import android.widget.CompoundButton
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * A Compat [AccessibilityDelegateCompat] that describes the host view as a check box
 * reflecting the state of the consent check box.
 */
class CheckBoxCompatAccessibilityDelegate(val consentFragment: SettingsFragment) : AccessibilityDelegateCompat() {

    /**
     * Reports the host as a checked or unchecked check box from consentCheckBox; a null check box
     * reads as unchecked.
     */
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = true
        val button: CompoundButton? = consentFragment.consentCheckBox
        info.isChecked = button != null && button.isChecked
        info.className = "android.widget.CheckBox"
    }
}
