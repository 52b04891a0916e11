package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View

class SdkListBackAccessibilityDelegate(val owner: SdkListFragment) : View.AccessibilityDelegate() {

    /**
     * 16 is AccessibilityNodeInfo.ACTION_CLICK; other actions go to the default handling.
     */
    override fun performAccessibilityAction(host: View, action: Int, bundle: Bundle?): Boolean {
        if (action != 16) {
            return super.performAccessibilityAction(host, action, bundle)
        }
        // A click navigates back instead of clicking the view.
        this.owner.goBack()
        return true
    }
}
