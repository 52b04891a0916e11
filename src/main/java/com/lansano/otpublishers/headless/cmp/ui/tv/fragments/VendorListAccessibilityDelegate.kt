package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View

class VendorListAccessibilityDelegate(val owner: VendorFilterDialogFragment) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(host: View, action: Int, bundle: Bundle?): Boolean {
        if (action != 16) {
            return super.performAccessibilityAction(host, action, bundle)
        }
        // An accessibility click always rejects all vendors, no matter which view it lands on.
        this.owner.sendEventAndDismiss(32, "VendorList - Reject All")
        return true
    }
}
