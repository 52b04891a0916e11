/*
 * Presents a view of the settings fragment to accessibility services as a checkable CheckBox and
 * sends clicks to toggleCheckbox. Both the reported checked state and the click handling depend on
 * AccessibilityUtils.logAccessibilityEnabled for the fragment's viewContext.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.solrotix.fantasy.articles.AccessibilityUtils

class ToggleCheckboxAccessibilityDelegate2(
    private val fragment: TvSettingsFragment
) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
        info.isCheckable = true
        info.className = "android.widget.CheckBox"
        // The checked state is reported only when that check passes. viewContext and checkbox must
        // be set before the node is built, because !! throws on null.
        if (AccessibilityUtils.logAccessibilityEnabled(fragment.viewContext!!)) info.isChecked = fragment.checkbox!!.isChecked
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        val accessibilityEnabled = AccessibilityUtils.logAccessibilityEnabled(fragment.viewContext!!)
        // When the check fails, clicks fall through to the default View handling and the checkbox
        // is not toggled.
        return if (accessibilityEnabled && action == AccessibilityNodeInfo.ACTION_CLICK) {
            fragment.toggleCheckbox()
            true
        } else {
            super.performAccessibilityAction(host, action, args)
        }
    }
}
