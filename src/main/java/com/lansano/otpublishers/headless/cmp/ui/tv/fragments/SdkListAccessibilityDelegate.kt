/*
 * Routes an accessibility click to the owning SdkListFragment's sendEvent with code 41 and the
 * label SDKList - Allow All, then reports the click as handled.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class SdkListAccessibilityDelegate(val owner: SdkListFragment) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(host: View, action: Int, bundle: Bundle?): Boolean {
        if (action != AccessibilityNodeInfo.ACTION_CLICK) {
            return super.performAccessibilityAction(host, action, bundle)
        }
        this.owner.sendEvent(41, "SDKList - Allow All")
        return true
    }
}
