/*
 * Makes a custom list row read by accessibility services as a checkable check box that mirrors the
 * holder's check box state, and lets an accessibility click toggle that check box.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.adapters

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.solrotix.fantasy.articles.AccessibilityUtils

class CheckBoxAccessibilityDelegate(private val holder: FilterListAdapter.CheckBoxViewHolder) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.addAction(AccessibilityNodeInfo.ACTION_CLICK)
        info.isCheckable = true
        info.isChecked = holder.checkBox.isChecked
        info.className = "android.widget.CheckBox"
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        // A click is handled here only when AccessibilityUtils.logAccessibilityEnabled returns
        // true for the item's context; otherwise every action, clicks included, goes to the
        // default delegate.
        if (AccessibilityUtils.logAccessibilityEnabled(holder.itemView.context)) {
            if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                holder.checkBox.isChecked = !holder.checkBox.isChecked
                return true
            }
        }

        return super.performAccessibilityAction(host, action, args)
    }
}
