/*
 * Routes an accessibility click on the host to fragment.m with "G_L" and
 * fragment.filterAlphabetGL, and reports it handled; other actions get default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class a3(private val fragment: b2) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?
    ): Boolean {

        // This delegate does not add ACTION_CLICK to the node info itself.
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            val btn = fragment.filterAlphabetGL
            fragment.m("G_L", btn)
            return true
        }

        return super.performAccessibilityAction(host, action, args)
    }
}
