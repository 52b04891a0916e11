/*
 * Saves a vendor legitimate interest toggle through the headless SDK. If the owner's legitimate
 * interest UI events flag is on, it also sends event 16 with the vendor id and a status of 1 or 0.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.util.Log
import android.widget.CompoundButton
import com.lansano.otpublishers.headless.Internal.Event.UIEvent
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

class VendorLegitInterestCheckedListener(
    val owner: VendorDetailTVFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        val vendorId = owner.vendorJson?.optString("id")?.trim { it <= ' ' }
        // Only a null id stops here; an empty id still goes to the SDK and the event.
        if (vendorId == null) return
        owner.oTPublishersHeadlessSDK?.updateVendorLegitInterest(owner.vendorListMode, vendorId, isChecked)
        if (owner.sendLegIntUiEvents) {
            val consentEvent =
                UIEvent(16).apply {
                    this.vendorId = vendorId
                    this.consentStatus = if (isChecked) 1 else 0
                }
            // With no listener, the event is not sent and an error is logged instead.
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
