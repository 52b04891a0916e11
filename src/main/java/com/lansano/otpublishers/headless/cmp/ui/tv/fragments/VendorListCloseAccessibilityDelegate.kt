/*
 * Gives the host a click action for accessibility services and runs that click as the vendor
 * list's close, through KeyEventHelper with the VENDOR_LIST_CLOSE action.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper

class VendorListCloseAccessibilityDelegate(
    val owner: VendorFilterDialogFragment,
) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfo,
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Adding the click action lets services offer a click on the host.
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
    }

    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?,
    ): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            // The helper gets the activity, the configuration, the vendor list and the event
            // listener from the owner.
            KeyEventHelper.handleCloseAction(
                owner.activity,
                owner.otConfig,
                owner.vendorList,
                "VENDOR_LIST_CLOSE",
                owner.eventListener,
            )
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
