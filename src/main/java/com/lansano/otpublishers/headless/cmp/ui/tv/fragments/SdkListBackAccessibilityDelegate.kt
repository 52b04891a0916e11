/*
 * Makes an accessibility click on the SDK list's back control call the owner's goBack and reports
 * the click handled, so it is not passed on to default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class SdkListBackAccessibilityDelegate(val owner: SdkListFragment) : View.AccessibilityDelegate() {

    /**
     * Actions other than a click go to the default handling.
     */
    override fun performAccessibilityAction(host: View, action: Int, bundle: Bundle?): Boolean {
        if (action != AccessibilityNodeInfo.ACTION_CLICK) {
            return super.performAccessibilityAction(host, action, bundle)
        }
        this.owner.goBack()
        return true
    }
}
