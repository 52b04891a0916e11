/*
 * Applies a consent switch change for one group in the subgroup list. It saves the consent through
 * the adapter's SDK, logs the value read back from the SDK, publishes a UI event with the group id
 * and a 1 or 0 status, and restyles the switch. Context, SDK, event source, label and text styles
 * come from the adapter, and the switch comes from the holder.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.util.Log
import android.widget.CompoundButton
import com.lansano.otpublishers.headless.Internal.Event.UIEvent
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogger
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper
import org.json.JSONException
import org.json.JSONObject

internal class ParentConsentChangeListener(
    private val groupObject: JSONObject,
    private val adapter: SubgroupAdapter,
    val holder: SubgroupViewHolder,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        val context = adapter.context
        val otPublishersHeadlessSDK = adapter.otPublishersSdk
        val consentSwitch = holder.consentSwitch

        try {
            // Without a groupId, getString throws and none of the steps below run; only the error
            // is logged.
            val groupId = groupObject.getString("groupId")
            otPublishersHeadlessSDK.updatePurposeConsent(groupId, isChecked)
            // The debug line re-reads consent after the update, so it shows what the SDK holds
            // locally rather than the switch value.
            OTLogger.log(
                Log.DEBUG,
                "OTCMP",
                "updated consent of group : $groupId:${
                    otPublishersHeadlessSDK.getPurposeConsentLocal(
                        groupId
                    )
                }"
            )
            val uiEvent = UIEvent(7)
            uiEvent.groupId = groupId
            uiEvent.consentStatus = if (isChecked) 1 else 0
            BottomSheetHelper.sendEvent(
                uiEvent,
                adapter.eventSource
            )

            // A checked switch uses onTextStyle and an unchecked one uses offTextStyle, both
            // applied with the adapter's groupLabel.
            if (isChecked) {
                BottomSheetHelper.setSwitchColor(
                    context,
                    consentSwitch,
                    adapter.groupLabel,
                    adapter.onTextStyle,
                )
            } else {
                BottomSheetHelper.setSwitchColor(
                    context,
                    consentSwitch,
                    adapter.groupLabel,
                    adapter.offTextStyle,
                )
            }
        } catch (e: JSONException) {
            ErrorLogger.logError("error while updating parent ", e.message, "OneTrust")
        }
    }
}
