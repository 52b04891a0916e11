/*
 * When an accessibility service clicks the host, this delegate resets the vendor list filters. It
 * empties the adapter's purpose selections and the owner's selected vendors, then announces the
 * filters-cleared text if both the activity and the text exist. All other actions get the default
 * handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import com.solrotix.fantasy.articles.AccessibilityUtils

// Accessibility delegate for reset action
internal class ResetAccessibilityDelegate(private val owner: VendorListFilterFragment) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {

            // Fresh maps are assigned instead of clearing the old ones. If the adapter is null
            // these two lines do nothing, but selectedVendors is still reset.
            owner.adapter?.selectedPurposes = HashMap()
            owner.adapter?.notifyDataSetChanged()

            owner.selectedVendors = HashMap()
            // With no activity or no filtersClearedText the reset still happens, only without an
            // announcement.
            owner.activity?.let {
                VendorListFilterFragment.vendorListUiProperty?.filtersClearedText?.let { message ->
                    AccessibilityUtils.announceFragmentText(it, message)
                }
            }
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
