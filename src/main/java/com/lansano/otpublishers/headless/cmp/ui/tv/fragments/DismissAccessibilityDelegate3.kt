/*
 * Makes a view in the vendor filter fragment act as a dismiss control for accessibility services:
 * it advertises a click action and closes the fragment when that click is performed.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class DismissAccessibilityDelegate3(
    private val fragment: TvVendorFilterFragment
) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Adding ACTION_CLICK to the node lets services offer activation even if the view itself
        // is not marked clickable.
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        return when (action) {
            AccessibilityNodeInfo.ACTION_CLICK -> {
                // The click is consumed after dismissing.
                fragment.dismiss()
                true
            }
            else -> super.performAccessibilityAction(host, action, args)
        }
    }
}
