/*
 * Routes an accessibility click on the banner's secondary button to the bottom sheet's
 * handleButtonAction, passing the fixed code 13 rather than the ACTION_CLICK constant the primary
 * delegate sends.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class BannerSecondaryActionDelegate(
    private val fragment: CloseFragment,
) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?,
    ): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            fragment.bottomSheetFragment?.handleButtonAction(13)
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
