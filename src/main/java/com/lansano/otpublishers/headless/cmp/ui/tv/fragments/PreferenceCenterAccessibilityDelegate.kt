/*
 * Turns an accessibility click into handleAction(18) on the owning SettingsFragment's pcFragment
 * and reports it handled. pcFragment must be set before a click arrives; other actions keep
 * default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class PreferenceCenterAccessibilityDelegate(val owner: SettingsFragment) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(host: View, action: Int, bundle: Bundle?): Boolean {
        if (action != AccessibilityNodeInfo.ACTION_CLICK) {
            return super.performAccessibilityAction(host, action, bundle)
        }
        val actionHandler = this.owner.pcFragment
        actionHandler!!.handleAction(18)
        return true
    }
}
