/*
 * On an accessibility click, reports the chosen vendor type and the selected vendors to the filter
 * listener, then closes the filter dialog.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

internal class VendorChoiceAccessibilityDelegate(
    private val fragment: VendorListFilterFragment
) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?
    ): Boolean {
        return if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            val vendorCheckBox = fragment.googleVendorCheckBox
            // For example, a checked Google checkbox gives "GOOGLE", and an unchecked one gives
            // "IAB".
            val vendorType = if (vendorCheckBox.isChecked) "GOOGLE" else "IAB"
            // If selectedVendors or filterListener is null, no filter is reported, but the dialog
            // is still dismissed below.
            fragment.selectedVendors?.let { vendors ->
                fragment.filterListener?.onVendorFilterApplied(vendorType, vendors)
            }
            fragment.dismiss()
            true
        } else {
            super.performAccessibilityAction(host, action, args)
        }
    }
}
