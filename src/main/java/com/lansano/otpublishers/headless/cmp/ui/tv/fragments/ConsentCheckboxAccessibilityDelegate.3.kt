/*
 * Makes a view present itself to accessibility services as a checkable CheckBox whose checked
 * state mirrors ConsentFragment's consentCheckbox, and inverts that checkbox when an accessibility
 * click arrives. Before the inversion, the fragment's accessibilityToggled flag is set to true, so
 * the flag is already set when the checked state changes.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.solrotix.fantasy.articles.AccessibilityUtils

class ConsentCheckboxAccessibilityDelegate(@JvmField val consentFragment: ConsentFragment) :
    View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
        info.isCheckable = true
        info.className = "android.widget.CheckBox"
        // The checked state is read each time the node info is built, so it matches the checkbox
        // at that moment.
        info.isChecked = consentFragment.consentCheckbox.isChecked
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        consentFragment.fragmentContext?.let {
            // With no fragment context, or when logAccessibilityEnabled returns false, even a
            // click goes to default handling.
            if (AccessibilityUtils.logAccessibilityEnabled(it) && action == AccessibilityNodeInfo.ACTION_CLICK) {
                consentFragment.accessibilityToggled = true
                consentFragment.consentCheckbox.isChecked =
                    !consentFragment.consentCheckbox.isChecked
                return true
            }
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
