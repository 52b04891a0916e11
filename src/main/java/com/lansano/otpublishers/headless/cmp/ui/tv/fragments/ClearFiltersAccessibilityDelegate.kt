/*
 * Handles an accessibility click on the clear-filters control of the vendor filter fragment. It
 * empties the adapter's selection and the fragment's selected items, marks the filters as changed
 * and announces the cleared text. Other actions use the default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.solrotix.fantasy.articles.AccessibilityUtils
import java.util.ArrayList

class ClearFiltersAccessibilityDelegate(
    private val fragment: TvVendorFilterFragment
) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        return when (action) {
            AccessibilityNodeInfo.ACTION_CLICK -> {
                // New empty lists replace the old selections rather than clearing them in place,
                // and the adapter is refreshed right after so checked rows redraw as unchecked.
                fragment.filterAdapter?.selectedFilterItems = ArrayList()
                fragment.filterAdapter?.notifyDataSetChanged()

                fragment.selectedItems = ArrayList()
                fragment.filtersChanged = true

                // No announcement is made when no host activity is attached, and a missing cleared
                // text is passed on as an empty string.
                val hostActivityObj = fragment.hostActivity
                hostActivityObj?.let { activity ->
                    AccessibilityUtils.announceFragmentText(
                        activity,
                        TvVendorFilterFragment.uiProperties?.filtersClearedText ?: ""
                    )
                }

                return true
            }
            else -> super.performAccessibilityAction(host, action, args)
        }
    }
}
