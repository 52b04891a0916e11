/*
 * Routes an accessibility click on the banner to the hosting sheet's handleButtonAction with code
 * 15, which records state 3 and starts the preference center data fetch; other actions get default
 * handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class BannerAccessibilityDelegate(val owner: CloseFragment) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(host: View, action: Int, bundle: Bundle?): Boolean {
        if (action != AccessibilityNodeInfo.ACTION_CLICK) {
            return super.performAccessibilityAction(host, action, bundle)
        }
        val bottomSheetFragment = this.owner.bottomSheetFragment
        // With no bottomSheetFragment set, nothing happens, but the click is still reported as
        // handled.
        bottomSheetFragment?.handleButtonAction(15)
        return true
    }
}
