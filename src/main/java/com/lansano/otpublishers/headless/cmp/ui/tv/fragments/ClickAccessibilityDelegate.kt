/*
 * Sends accessibility click actions to TvSettingsFragment.onAccessibilityClick; every other action
 * falls through to the default View handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class ClickAccessibilityDelegate(@JvmField val owner: TvSettingsFragment) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean =
        if (action == AccessibilityNodeInfo.ACTION_CLICK)
            /**
             * The let discards the callback's return value, so a click is always reported as
             * handled.
             */
            owner.onAccessibilityClick().let { true } else
            super.performAccessibilityAction(host, action, args)
}
