/*
 * Presents the vendor detail consent checkbox to accessibility services as a checkable CheckBox
 * and flips its checked state on an accessibility click. Other actions keep the default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class VendorConsentCheckboxAccessibilityDelegate(
    private val fragment: VendorDetailTVFragment
) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
        info.isCheckable = true
        info.className = "android.widget.CheckBox"
        // The checked state is read from consentCheckBox each time the node is built, so it always
        // matches the real box.
        info.isChecked = fragment.consentCheckBox.isChecked
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        return when (action) {
            AccessibilityNodeInfo.ACTION_CLICK -> {
                // sendUiEvents is set before isChecked changes, so any code that reacts to the
                // change already sees the flag as true.
                fragment.sendUiEvents = true
                fragment.consentCheckBox.isChecked = !fragment.consentCheckBox.isChecked
                true
            }
            else -> super.performAccessibilityAction(host, action, args)
        }
    }
}
