package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * ToggleAccessibilityDelegate is used by SettingsFragment.
 * It adds a click action that flips the switch, or selects the opt-in button
 * when the fragment is not in toggle mode.
 */
class ToggleAccessibilityDelegate(
    private val fragment: SettingsFragment,
) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfo,
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Click is advertised explicitly so screen readers offer it even when the host view is not
        // clickable itself.
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            if (fragment.isToggleMode) {
                // In toggle mode each click flips the switch; the button fields must be set, or
                // the !! throws.
                fragment.switchButton!!.isChecked = !fragment.switchButton!!.isChecked
            } else {
                // Opt-in acts as a one-way selection: a click when it is already checked does
                // nothing. Opt-out is cleared before opt-in is checked.
                if (!fragment.optInButton!!.isChecked) {
                    fragment.updateSelection(false)
                    fragment.optOutButton!!.isChecked = false
                    fragment.optInButton!!.isChecked = true
                }
            }
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
