/*
 * Reports a tap on the IAB legitimate-interest switch as UI event type 16. The event carries the
 * vendor id (empty when null) and 1 or 0 from vdLIToggle's checked state. It is sent once with no
 * group set, and no consent is written. A missing listener is only logged as an error.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.util.Log
import android.view.View
import com.lansano.otpublishers.headless.Internal.Event.UIEvent
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

internal class IabLegitInterestEventClickListener(
    private val fragment: IabVendorDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Reporting legitimate interest consent modified event for the corresponding vendor
        val uiEvent = UIEvent(16).apply {
            vendorId = fragment.vendorId ?: ""
            consentStatus = if (fragment.vdLIToggle.isChecked) 1 else 0
        }
        fragment.uiEventListener?.dispatch(uiEvent) ?: OTLogger.log(
            Log.ERROR,
            "OneTrust",
            "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
        )
    }
}
