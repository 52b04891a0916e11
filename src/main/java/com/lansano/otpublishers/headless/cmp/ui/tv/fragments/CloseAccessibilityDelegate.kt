/*
 * Replaces the accessibility click on the close control with a call to
 * fetchPreferenceCenterData(true) on the fragment's bottom sheet.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

internal class CloseAccessibilityDelegate(
    private val fragment: CloseFragment
) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?
    ): Boolean {
        return if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            // When bottomSheetFragment is null the call is skipped, yet the click is still
            // reported as handled.
            fragment.bottomSheetFragment?.fetchPreferenceCenterData(true)
            true
        } else {
            super.performAccessibilityAction(host, action, args)
        }
    }
}
