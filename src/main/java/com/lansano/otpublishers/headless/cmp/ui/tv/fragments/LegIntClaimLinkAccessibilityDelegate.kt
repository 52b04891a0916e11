/*
 * Opens the vendor's legIntClaim link when an accessibility click is performed on the host view,
 * taking the URL from the urls object of the vendor JSON. Other actions keep the default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class LegIntClaimLinkAccessibilityDelegate(
    private val vendorDetailFragment: VendorDetailTVFragment
) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        return if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            // The URL is null when vendorJson or its urls object is missing, and optString gives
            // an empty string when urls has no legIntClaim key.
            val legIntClaimUrl = vendorDetailFragment.vendorJson
                ?.takeIf { it.optJSONObject("urls") != null }
                ?.optJSONObject("urls")?.optString("legIntClaim")
            // The legIntPolicyText from vendorInfo is sent along with the URL and may be null as
            // well.
            vendorDetailFragment.openPolicyLink(legIntClaimUrl, vendorDetailFragment.vendorInfo?.legIntPolicyText)
            true
        } else {
            super.performAccessibilityAction(host, action, args)
        }
    }
}
