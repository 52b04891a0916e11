/*
 * When an accessibility service performs a click on the host, this delegate calls
 * handleButtonAction(11) on the owner's bottomSheetFragment, if there is one, and reports the
 * click as handled; all other actions get the default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

// Accessibility delegate for action button press
class ActionAccessibilityDelegate(private val owner: CloseFragment) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            owner.bottomSheetFragment?.handleButtonAction(11)
            // True is returned even when bottomSheetFragment is null, so the click is consumed
            // either way.
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
