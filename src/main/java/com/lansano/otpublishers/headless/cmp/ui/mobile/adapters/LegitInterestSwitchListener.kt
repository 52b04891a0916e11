/*
 * Reacts to a legitimate-interest switch flip for one purpose group. It saves the new state
 * through the adapter's SDK, publishes a UI event carrying the group id and a 1 or 0 status, and
 * recolours the switch. The adapter supplies the SDK, event source, context and colours, and the
 * holder supplies the switch.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.widget.CompoundButton
import com.lansano.otpublishers.headless.Internal.Event.UIEvent
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogger
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper
import org.json.JSONException
import org.json.JSONObject

internal class LegitInterestSwitchListener(
    val holder: DetailsViewHolder,
    private val adapter: DetailsAdapter,
    private val groupObject: JSONObject,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, value: Boolean) {
        val tvText = adapter.switchColor
        val context = adapter.context
        val legIntSwitch = holder.legitInterestSwitch
        try {
            // If groupId is missing, getString throws JSONException, so nothing is saved, sent or
            // recoloured and the handler only logs.
            val purposeId = groupObject.getString("groupId")
            adapter.otPublishersSdk.updatePurposeLegitInterest(purposeId, value)
            val uiEvent = UIEvent(11)
            uiEvent.groupId = purposeId
            uiEvent.consentStatus = if (value) 1 else 0
            BottomSheetHelper.sendEvent(
                uiEvent,
                adapter.eventSource,
            )
            // The colour follows the new value: value=true uses checkedSwitchColor, value=false
            // uses uncheckedSwitchColor, both with the adapter's switchColor.
            if (value) {
                BottomSheetHelper.setSwitchColor(context, legIntSwitch, tvText, adapter.checkedSwitchColor)
            } else {
                BottomSheetHelper.setSwitchColor(context, legIntSwitch, tvText, adapter.uncheckedSwitchColor)
            }
        } catch (e: JSONException) {
            ErrorLogger.logError(
                "Error while updating LI status ",
                e.message,
                "OTPCDetailsAdapter",
            )
        }
    }
}
