package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class TvDetailAccessibilityDelegate(private val detailFragment: SettingsFragment) : View.AccessibilityDelegate() {

    /**
     * Hands the click action on TV to the detail fragment; other actions use the default handling.
     */
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        // A click is consumed here and reported as handled, so the default click handling never
        // runs.
        return if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            detailFragment.onAccessibilityAction()
            true
        } else {
            super.performAccessibilityAction(host, action, args)
        }
    }

}
