/*
 * On an accessibility click, opens a QR code dialog for the vendor's privacy policy URL. The
 * dialog is titled with the vendor's policy text and shown as a child of the vendor detail
 * fragment.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class QrCodeAccessibilityDelegate(
    val owner: VendorDetailTVFragment,
) : View.AccessibilityDelegate() {
    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?,
    ): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {
            // Either value is null when its vendor data is unset, and is passed on as it is.
            val policyUrl = owner.vendorJson?.optString("policyUrl")
            val policyTitle = owner.vendorInfo?.vendorPolicyText
            VendorQrCodeFragment().apply {
                arguments =
                    Bundle().apply { putString("OTTVQrCode", "QRCode") }
                this.qrContent = policyUrl
                this.vendorName = policyTitle
            }.apply {
                // uiProperties lives on the companion, so it is shared by all QR dialogs and set
                // just before showing.
                VendorQrCodeFragment.uiProperties = VendorDetailTVFragment.Companion.uiProperties
            }.show(owner.childFragmentManager, "QRCode")
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
