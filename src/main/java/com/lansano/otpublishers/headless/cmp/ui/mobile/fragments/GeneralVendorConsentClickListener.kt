/*
 * Handles taps on GeneralVendorDetailFragment's consent switch. It stores the switch's checked
 * state under the "general" group through the fragment's SDK object, restyles the switch to match,
 * and then reports the change as a UI event. All state is read from the wrapped fragment at click
 * time.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.util.Log
import android.view.View
import com.lansano.otpublishers.headless.Internal.Event.UIEvent
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

internal class GeneralVendorConsentClickListener(
    private val fragment: GeneralVendorDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.oneTrustSdk?.updateVendorConsent(
            "general",
            fragment.vendorId ?: "",
            fragment.vdConsentToggle.isChecked
        )
        if (fragment.vdConsentToggle.isChecked) {
            fragment.setToggleOn(fragment.vdConsentToggle)
        } else {
            fragment.setToggleOff(fragment.vdConsentToggle)
        }
        // optString returns an empty string rather than null when the key is missing, so this runs
        // whenever vendorData exists. The event carries VendorCustomId, while the stored consent
        // above uses vendorId.
        fragment.vendorData?.optString("VendorCustomId")?.let { vendorId ->
            // Reporting the general vendor consent change
            val uiEvent = UIEvent(15).apply {
                this.vendorId = vendorId
                consentStatus = if (fragment.vdConsentToggle.isChecked) 1 else 0
                group = "general"
            }

            fragment.uiEventListener?.dispatch(uiEvent) ?: OTLogger.log(
                Log.ERROR,
                "OneTrust",
                "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
            )
        }
    }
}
