/*
 * Handles clicks on the parent group legitimate-interest toggle of an OTBottomSheetFragment. It
 * saves the checked state through the SDK, reports it to the event listener as a UIEvent, recolors
 * the toggle, and then cascades it to the subgroup toggles. A JSONException is logged and skips
 * the remaining steps.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.view.View

import com.lansano.otpublishers.headless.Internal.Event.UIEvent
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogger
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper

import org.json.JSONException

internal class ParentGroupLegitIntClickListener(private val fragment: OTBottomSheetFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            val vendorId: String = fragment.groupId
            // Checked maps to 1 and unchecked to 0; the number becomes the event's consentStatus
            // and is compared with 1 for the SDK and toggle color.
            val vendorLIAllow = if (fragment.parentGroupLegitIntToggle.isChecked) 1 else 0
            val vendorSwitch = fragment.parentGroupLegitIntToggle
            // When the fragment has no SDK, the save is skipped silently but the event, color and
            // subgroup steps still run.
            fragment.otPublishersHeadlessSDK?.updatePurposeLegitInterest(vendorId, vendorLIAllow == 1)

            val uiEvent = UIEvent(11)
            uiEvent.groupId = vendorId
            uiEvent.consentStatus = vendorLIAllow
            // The event is sent only when a listener is registered.
            if (fragment.eventListener != null) {
                BottomSheetHelper.sendEvent(
                    uiEvent,
                    fragment.eventListener
                )
            }
            fragment.updateToggleColor(vendorSwitch, vendorLIAllow == 1)

            // The true flag makes the subgroups take the legitimate-interest state rather than
            // consent.
            fragment.updateSubGroupToggles(
                fragment.parentGroupLegitIntToggle,
                true
            )
        } catch (e: JSONException) {
            ErrorLogger.logError(
                "Error in setting subgroup consent parent for parentGroupLegitIntToggle ",
                e.message,
                "OneTrust"
            )
        }
    }
}
