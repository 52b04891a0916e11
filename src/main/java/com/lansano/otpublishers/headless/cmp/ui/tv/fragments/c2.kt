/*
 * Gives the host an accessibility click action that closes fragment: vlBack is marked not
 * important for accessibility, then fragment.dismiss() runs and the click counts as handled.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class c2(private val fragment: b2) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfo
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Adding ACTION_CLICK advertises the action to accessibility services, so they can send
        // the click handled below.
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
    }

    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?
    ): Boolean {

        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            fragment.vlBack.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            fragment.dismiss()
            return true
        }

        return super.performAccessibilityAction(host, action, args)
    }
}
