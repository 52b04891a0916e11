/*
 * Handles keys on the IAB vendor detail bottom sheet. When the back key is released, it dismisses
 * the fragment and, if a consent host is attached, casts the host's view model to
 * VendorConsentViewModel and calls refreshVendorConsent.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.content.DialogInterface
import android.view.KeyEvent
import com.lansano.otpublishers.headless.UI.fragment.ConsentFragmentHost
import com.lansano.otpublishers.headless.UI.viewmodel.VendorConsentViewModel

class IabVendorDetailKeyListener(
    private val fragment: IabVendorDetailFragment
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Back key released: close the detail and refresh the vendor consent list
        if (event!!.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.dismiss()
            fragment.consentHost?.let {

                (it.viewModel.value as VendorConsentViewModel).refreshVendorConsent()
            }
            // Both branches return false, so the key is never reported as consumed and the dialog
            // still applies its default handling.
            return false
        } else {
            return false
        }
    }
}
