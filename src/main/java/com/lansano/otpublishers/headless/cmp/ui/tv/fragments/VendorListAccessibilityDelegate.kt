/*
 * Sends an accessibility click as the owner's vendor list reject-all action, code 32, through
 * sendEventAndDismiss and reports it handled; other actions keep default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class VendorListAccessibilityDelegate(val owner: VendorFilterDialogFragment) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(host: View, action: Int, bundle: Bundle?): Boolean {
        if (action != AccessibilityNodeInfo.ACTION_CLICK) {
            return super.performAccessibilityAction(host, action, bundle)
        }
        this.owner.sendEventAndDismiss(32, "VendorList - Reject All")
        return true
    }
}
