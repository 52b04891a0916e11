/*
 * Routes an accessibility click on the banner's primary button to the bottom sheet's
 * handleButtonAction, passing the ACTION_CLICK constant.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class BannerPrimaryActionDelegate(
    private val fragment: CloseFragment,
) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?,
    ): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            fragment.bottomSheetFragment?.handleButtonAction(AccessibilityNodeInfo.ACTION_CLICK)
            // The click counts as handled even when bottomSheetFragment is null; other actions get
            // default handling.
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
