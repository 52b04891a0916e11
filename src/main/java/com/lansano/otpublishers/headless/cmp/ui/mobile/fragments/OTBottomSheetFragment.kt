package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Event.EventDispatcher
import com.lansano.otpublishers.headless.Internal.Event.UIEvent
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper
import org.json.JSONObject

/**
 * The sheet of one purpose group (groupJson, as the stored groups hold it): its name, its consent switch (the
 * IAB one for a group with IAB illustrations, else the other) and, when the SDK holds a legitimate-interest
 * status for it, its legitimate-interest switch. A switch records the choice on the SDK for the group and its
 * child groups (the consent also for the SDKs of its first-party cookies) and reports it to the app (events 7
 * and 11); saveConsent stores it.
 */
class OTBottomSheetFragment : BottomSheetDialogFragment() {
    var otPublishersHeadlessSDK: OTPublishersHeadlessSDK? = null
    var eventListener: EventDispatcher? = null
    var groupJson: JSONObject? = null
    val groupId: String
        get() = groupJson?.optString("groupId") ?: ""

    // Track and thumb colours of the switches; null ones take the SDK's default colours.
    var toggleColor: String? = null
    var onToggleColor: String? = null
    var offToggleColor: String? = null

    @JvmField
    var bottomSheetDialog: BottomSheetDialog? = null

    @JvmField
    var helperConfig: BottomSheetHelper? = null

    lateinit var parentGroupConsentToggle: SwitchCompat
    lateinit var parentGroupConsentToggleNonIab: SwitchCompat
    lateinit var parentGroupLegitIntToggle: SwitchCompat

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(this))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        arguments?.getString("SUBGROUP_ARRAY")?.let { groupJson = JSONObject(it) }
        helperConfig = BottomSheetHelper()
        val sdk = otPublishersHeadlessSDK
        val name = TextView(context)
        name.text = groupJson?.optString("groupName")
        parentGroupConsentToggle = SwitchCompat(context)
        parentGroupConsentToggleNonIab = SwitchCompat(context)
        parentGroupLegitIntToggle = SwitchCompat(context)
        val consent = sdk?.getPurposeConsentLocal(groupId) == 1
        val isIab = groupJson?.has("iabIllustrations") == true
        val consentToggle = if (isIab) parentGroupConsentToggle else parentGroupConsentToggleNonIab
        consentToggle.isChecked = consent
        updateToggleColor(consentToggle, consent)
        val legitInterest = sdk?.getPurposeLegitInterestLocal(groupId) ?: -1
        parentGroupLegitIntToggle.isChecked = legitInterest == 1
        updateToggleColor(parentGroupLegitIntToggle, legitInterest == 1)
        parentGroupConsentToggle.setOnClickListener(ParentGroupConsentClickListener(this))
        parentGroupConsentToggleNonIab.setOnClickListener(ParentGroupConsentNonIabClickListener(this))
        parentGroupLegitIntToggle.setOnClickListener(ParentGroupLegitIntClickListener(this))
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(name)
            addView(consentToggle)
            if (legitInterest != -1) addView(parentGroupLegitIntToggle)
        }
    }

    fun updateGroupConsent(groupId: String, consented: Boolean, toggle: SwitchCompat) {
        otPublishersHeadlessSDK?.updatePurposeConsent(groupId, consented)
        val uiEvent = UIEvent(7)
        uiEvent.groupId = groupId
        uiEvent.consentStatus = if (consented) 1 else 0
        BottomSheetHelper.sendEvent(uiEvent, eventListener)
        updateToggleColor(toggle, consented)
    }

    /** The SDKs of the group's first-party cookies take the group's consent. */
    fun updateFirstPartyCookieConsent(groupId: String, consented: Boolean) {
        val cookies = groupJson?.optJSONArray("firstPartyCookies") ?: return
        for (i in 0 until cookies.length()) {
            val sdkId = cookies.optJSONObject(i)?.optString("sdkId")
            if (!sdkId.isNullOrEmpty()) otPublishersHeadlessSDK?.updateSDKConsentStatus(sdkId, consented)
        }
    }

    /** The child groups take the parent's consent, or its legitimate interest. */
    fun updateSubGroupToggles(parentToggle: SwitchCompat, legitInterest: Boolean) {
        val children = groupJson?.optJSONArray("children") ?: return
        for (i in 0 until children.length()) {
            val childId = children.optJSONObject(i)?.optString("groupId")
            if (childId.isNullOrEmpty()) continue
            if (legitInterest) {
                otPublishersHeadlessSDK?.updatePurposeLegitInterest(childId, parentToggle.isChecked)
            } else {
                otPublishersHeadlessSDK?.updatePurposeConsent(childId, parentToggle.isChecked)
            }
        }
    }

    fun updateToggleColor(toggle: SwitchCompat, on: Boolean) {
        BottomSheetHelper.setSwitchColor(requireContext(), toggle, toggleColor, if (on) onToggleColor else offToggleColor)
    }
}
