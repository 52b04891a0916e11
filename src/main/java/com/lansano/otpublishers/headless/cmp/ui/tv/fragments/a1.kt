/*
 * Shows fragment.legIntCheckbox to accessibility services as a checkable CheckBox node, copying
 * its checked flag each time node info is built. Click actions toggle that checkbox directly, but
 * only while the AccessibilityUtils check passes for fragment.v.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.solrotix.fantasy.articles.AccessibilityUtils

class a1(private val fragment: w0) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)

        // Allow TalkBack to take a click action
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)

        // Explicitly tell Android: "Yes, you can check me"
        info.isCheckable = true
        info.className = "android.widget.CheckBox"
        info.isChecked = fragment.legIntCheckbox.isChecked
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        // If fragment.v is null, the let yields null, the comparison with true fails and the
        // action falls through to default handling.
        if (fragment.v?.let { AccessibilityUtils.logAccessibilityEnabled(it) } == true) {
            if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                // D is set to true before the toggle, so any code that reacts to the checked
                // change already sees it set.
                fragment.D = true

                // Perform the toggle
                val newState = !fragment.legIntCheckbox.isChecked
                fragment.legIntCheckbox.isChecked = newState
                return true
            }
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
