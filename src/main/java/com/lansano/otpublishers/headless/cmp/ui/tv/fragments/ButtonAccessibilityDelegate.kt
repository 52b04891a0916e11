/*
 * Routes an accessibility click to the settings fragment's onButtonClick; every other action falls
 * back to the default View handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class ButtonAccessibilityDelegate(private val fragment: TvSettingsFragment) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        return if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            fragment.onButtonClick()
            // Super is skipped for clicks, so the view's own click listener is not also run
            // through this path.
            true
        } else {
            super.performAccessibilityAction(host, action, args)
        }
    }
}
