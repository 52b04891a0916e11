/*
 * Offers a click action on the host to accessibility services and, when that click is performed,
 * dismisses the owning VendorListFilterFragment; all other actions get the default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

internal class DismissAccessibilityDelegate(private val owner: VendorListFilterFragment) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // The click is added to the node info so services list it; performAccessibilityAction
        // below carries it out.
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            owner.dismiss()
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
