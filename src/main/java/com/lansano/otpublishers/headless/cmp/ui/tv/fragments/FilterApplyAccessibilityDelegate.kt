/*
 * Lets an accessibility click apply the selected filters: it clears the changed flag, hands the
 * selected items to the filter listener, then dismisses the dialog.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class FilterApplyAccessibilityDelegate(
    val owner: TvVendorFilterFragment,
) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?,
    ): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            owner.filtersChanged = false
            // With no selection or no listener, nothing is reported, but the dialog still closes.
            owner.selectedItems?.let { selectedItems ->
                owner.filterListener?.onFiltersApplied(selectedItems)
            }
            owner.dismiss()
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
