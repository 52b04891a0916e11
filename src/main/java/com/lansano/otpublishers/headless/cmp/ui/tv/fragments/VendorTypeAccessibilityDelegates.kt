package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/** The vendor filter sheet's Google type row for screen readers: a check box that a click chooses. */
class GoogleVendorAccessibilityDelegate(private val owner: VendorListFilterFragment) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = "android.widget.CheckBox"
        info.isCheckable = true
        info.isChecked = owner.googleVendorCheckBox.isChecked
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action != AccessibilityNodeInfo.ACTION_CLICK) return super.performAccessibilityAction(host, action, args)
        owner.showGoogleVendorsOnly()
        return true
    }
}

/** The vendor filter sheet's IAB type row for screen readers: a check box that a click chooses. */
class IabVendorAccessibilityDelegate(private val owner: VendorListFilterFragment) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = "android.widget.CheckBox"
        info.isCheckable = true
        info.isChecked = owner.iabVendorCheckBox.isChecked
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action != AccessibilityNodeInfo.ACTION_CLICK) return super.performAccessibilityAction(host, action, args)
        owner.showIabVendorsOnly()
        return true
    }
}
