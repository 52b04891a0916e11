/*
 * Saves a vendor consent toggle through the headless SDK. When the owner asks for UI events, it
 * also sends event 15 with the vendor id and a status of 1 for on or 0 for off.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.util.Log
import android.widget.CompoundButton
import com.lansano.otpublishers.headless.Internal.Event.UIEvent
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

class VendorConsentCheckedListener(
    val owner: VendorDetailTVFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        val vendorId = owner.vendorJson?.optString("id")?.trim { it <= ' ' }
        // A missing or blank id stops here, so nothing is saved or sent; the trim drops spaces and
        // control characters.
        if (vendorId.isNullOrEmpty()) return
        owner.oTPublishersHeadlessSDK?.updateVendorConsent(owner.vendorListMode,
            vendorId,
            isChecked,
        )
        if (owner.sendUiEvents) {
            val consentEvent =
                UIEvent(15).apply {
                    this.vendorId = vendorId
                    this.consentStatus = if (isChecked) 1 else 0
                }
            // With no listener set, the event is dropped and an error is logged.
            owner.uiEventListener?.dispatch(consentEvent) ?: run {
                OTLogger.log(
                    Log.ERROR,
                    "OneTrust",
                    "Error on sending UI events, listener set was found to be null." +
                        "This could be because the activity has been recreated. " +
                        "\n Please set listener to get UI event callbacks.",
                )
            }
        }
    }
}
