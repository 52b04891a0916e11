/*
 * Reports a tap on the IAB vendor detail consent switch to the fragment's UI event listener and
 * writes no consent itself. It sends event type 15 twice, first with no group and then with group
 * "iab". Each time no listener is set, it logs an error instead. The consent status is 1 when
 * vdConsentToggle is checked and 0 otherwise, and a null vendorId becomes an empty string.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.util.Log
import android.view.View
import com.lansano.otpublishers.headless.Internal.Event.UIEvent
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

internal class IabConsentEventClickListener(
    private val fragment: IabVendorDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Reporting consent modified event for the corresponding vendor
        val uiEvent = UIEvent(15).apply {
            vendorId = fragment.vendorId ?: ""
            consentStatus = if (fragment.vdConsentToggle.isChecked) 1 else 0
        }
        fragment.uiEventListener?.dispatch(uiEvent) ?: OTLogger.log(
            Log.ERROR,
            "OneTrust",
            "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
        )

        // Reporting the event again with the iab group set
        uiEvent.group = "iab"
        // The same UIEvent instance is changed and sent again rather than a new one being built.
        fragment.uiEventListener?.dispatch(uiEvent) ?: OTLogger.log(
            Log.ERROR,
            "OneTrust",
            "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
        )
    }
}
