/*
 * Reacts to the IAB consent switch changing state. It stores the new value for the vendor under
 * the "iab" group through the fragment's SDK object, then recolors vdConsentToggle. Recoloring
 * runs only when uiProperty is non-null; it passes toggleColor with onToggleColor when checked and
 * offToggleColor when unchecked.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.widget.CompoundButton
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper

internal class IabConsentToggleListener(
    private val fragment: IabVendorDetailFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        // This fires on every checked change, including changes made by setChecked in code, and a
        // null vendorId is sent as an empty string.
        fragment.oneTrustSdk?.updateVendorConsent(
            "iab", // "iab" group
            fragment.vendorId ?: "",
            isChecked
        )

        if (isChecked) {
            fragment.uiProperty?.let {
                BottomSheetHelper.setSwitchColor(
                    fragment.requireContext(),
                    fragment.vdConsentToggle,
                    fragment.toggleColor,
                    fragment.onToggleColor
                )
            }
        } else {
            fragment.uiProperty?.let {
                BottomSheetHelper.setSwitchColor(
                    fragment.requireContext(),
                    fragment.vdConsentToggle,
                    fragment.toggleColor,
                    fragment.offToggleColor
                )
            }
        }
    }
}
