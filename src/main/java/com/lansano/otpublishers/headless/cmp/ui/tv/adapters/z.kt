/*
 * Makes a list row's view act like a checkbox for accessibility services, with its checked state
 * read from holder.b. A click flips holder.b's checked state only when
 * AccessibilityUtils.logAccessibilityEnabled returns true for the row's context. Otherwise, and
 * for every other action, the platform's default handling runs.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.solrotix.fantasy.articles.AccessibilityUtils

internal class z(
    private val holder: y.a
) : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfo
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
        info.isCheckable = true
        info.isChecked = holder.b.isChecked
        info.className = "android.widget.CheckBox"
    }

    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?
    ): Boolean {

        if (AccessibilityUtils.logAccessibilityEnabled(holder.itemView.context) &&
            action == AccessibilityNodeInfo.ACTION_CLICK) {


            holder.b.isChecked = !holder.b.isChecked
            // Returning true reports the click as handled, so the default click handling does not
            // also run.
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
