/*
 * Opens the vendor's privacy policy link from an accessibility click, taking the URL from the
 * privacy key of the urls object in the vendor JSON and pairing it with vendorPolicyText. Other
 * actions keep the default handling.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class PrivacyLinkAccessibilityDelegate(
    private val vendorDetailFragment: VendorDetailTVFragment
) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        return when (action) {
            AccessibilityNodeInfo.ACTION_CLICK -> {
                // A missing vendorJson or urls object gives a null URL, and a urls object with no
                // privacy key gives an empty string from optString. openPolicyLink receives either
                // value as it is.
                val privacyUrl = vendorDetailFragment.vendorJson
                    ?.takeIf { it.optJSONObject("urls") != null }
                    ?.optJSONObject("urls")?.optString("privacy")
                vendorDetailFragment.openPolicyLink(privacyUrl, vendorDetailFragment.vendorInfo?.vendorPolicyText)
                // Returning true marks the click as handled, so the default click path does not
                // run.
                return true
            }
            else -> super.performAccessibilityAction(host, action, args)
        }
    }
}
