/*
 * Mirrors IabConsentToggleListener for the legitimate-interest switch. Each checked change stores
 * the value under the "iab" group through updateVendorLegitInterest, with a null vendorId sent as
 * an empty string, and then recolors vdLIToggle. Recoloring happens only when uiProperty is
 * non-null, using onToggleColor when checked and offToggleColor when unchecked, both alongside
 * toggleColor.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.widget.CompoundButton
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper

internal class IabLegitInterestToggleListener(
    private val fragment: IabVendorDetailFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.oneTrustSdk?.updateVendorLegitInterest(
            "iab", // "iab" group
            fragment.vendorId ?: "",
            isChecked
        )
        if (isChecked) {
            fragment.uiProperty?.let {
                BottomSheetHelper.setSwitchColor(
                    fragment.requireContext(),
                    fragment.vdLIToggle,
                    fragment.toggleColor,
                    fragment.onToggleColor
                )
            }
        } else {
            fragment.uiProperty?.let {
                BottomSheetHelper.setSwitchColor(
                    fragment.requireContext(),
                    fragment.vdLIToggle,
                    fragment.toggleColor,
                    fragment.offToggleColor
                )
            }
        }

    }
}
