/*
 * Runs an accessibility click on the host as continue without accepting on the vendor list.
 * KeyEventHelper handles it with the VENDOR_LIST_CONTINUE_WITHOUT_ACCEPTING action.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper

class VendorListContinueAccessibilityDelegate(
    val owner: VendorFilterDialogFragment,
) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?,
    ): Boolean {
        // Returns true once the click is handled; every other action goes to the default handling.
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            KeyEventHelper.handleCloseAction(
                owner.activity,
                owner.otConfig,
                owner.vendorList,
                "VENDOR_LIST_CONTINUE_WITHOUT_ACCEPTING",
                owner.eventListener,
            )
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
