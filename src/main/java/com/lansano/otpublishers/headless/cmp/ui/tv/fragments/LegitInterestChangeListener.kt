/*
 * Reacts to the legitimate-interest switch of the group held in owner.groupObject. It updates the
 * SDK for the group, dispatches a UIEvent carrying the group id and 1 or 0, updates every child
 * group with the same value, then refreshes the adapter.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.util.Log
import android.widget.CompoundButton

import com.lansano.otpublishers.headless.Internal.Event.UIEvent
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogger
import com.lansano.otpublishers.headless.Internal.Log.OTLogger

internal class LegitInterestChangeListener(private val owner: SettingsFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // optString gives an empty string if "groupId" is missing; the !! throws if groupObject is
        // null.
        val categoryId = owner.groupObject!!.optString("groupId")
        owner.sdk?.updatePurposeLegitInterest(categoryId, isChecked)

        // Checked maps to 1 and unchecked to 0, so turning the switch off sends consentStatus 0.
        val consentValue = if (isChecked) 1 else 0
        val uiEvent = UIEvent(11).apply {
            this.groupId = categoryId
            this.consentStatus = consentValue
        }

        // With no listener the event is only logged; the SDK update above has already been
        // applied.
        if (null != owner.uiEventListener) {
            owner.uiEventListener!!.dispatch(uiEvent)
        } else {
            OTLogger.log(
                Log.ERROR,
                "OneTrust",
                "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
            )
        }

        if (owner.groupObject!!.has("children")) {
            val updateSubgroupUtil = owner.sdk!!
            // Updating sub groups LI status if child is present
            try {
                // Each child receives the same isChecked as the parent. If "children" is not an
                // array or an entry is not an object, the loop stops and the error is logged, and
                // the children handled before the failure keep their update.
                for (i in 0 until owner.groupObject!!.getJSONArray("children").length()) {
                    updateSubgroupUtil.updatePurposeLegitInterest(
                        owner.groupObject!!.getJSONArray("children").getJSONObject(i)
                            .optString("groupId"), isChecked
                    )
                }
            } catch (e: Exception) {
                ErrorLogger.logError(
                    "error while updating subgroup LI status on TV, err : ", e.message, owner.logTag
                )
            }
        }
        // The whole adapter is refreshed once, after the parent and all the children have been
        // updated.
        owner.adapter?.notifyDataSetChanged()
    }
}
