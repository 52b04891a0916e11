/*
 * Builds the IAB vendor sheet in code. Callers set the public fields before the sheet is shown.
 * onCreateView then loads the vendor's details from the SDK and lays out the name, the two
 * switches and a hidden disclosure block. The show listener attached in onCreateDialog runs once
 * the dialog appears. The lateinit views exist only after onCreateView, so the listeners and any
 * code that fills the disclosure lists must run after it.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Event.EventDispatcher
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.UIProperty.x
import com.lansano.otpublishers.headless.UI.fragment.ConsentFragmentHost
import com.lansano.otpublishers.headless.cmp.OTCmpUtils
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorDetailData
import org.json.JSONObject

/**
 * The sheet of one IAB vendor of the stored vendor list: its name, and switches showing its consent and
 * legitimate interest as stored. A switch records the vendor's choice on the SDK (saveConsent stores it) and
 * reports it to the app (events 15 and 16); back closes the sheet and refreshes consentHost's vendor list.
 * Its disclosure section stays hidden until VendorDisclosuresRenderer fills it.
 */
class IabVendorDetailFragment : BottomSheetDialogFragment() {
    /**
     * Must be set before the sheet is shown; without it, or without vendorId, vendorData stays
     * null and both switches start off.
     */
    var oneTrustSdk: OTPublishersHeadlessSDK? = null
    var vendorId: String? = null
    /**
     * Overwritten in onCreateView with the SDK's details for vendorId, so a value set beforehand
     * is not kept.
     */
    var vendorData: JSONObject? = null
    var uiProperty: x? = null
    var uiEventListener: EventDispatcher? = null
    var consentHost: ConsentFragmentHost? = null
    var otConfiguration: OTConfiguration? = null
    /**
     * Only its disclosureTitle is read here, for the disclosure label; a null value leaves the
     * label empty.
     */
    var vendorDetailData: VendorDetailData? = null

    // Track and thumb colours of the switches; null ones take the SDK's default colours.
    var toggleColor: String? = null
    var onToggleColor: String? = null
    var offToggleColor: String? = null

    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Reading any of these views before onCreateView has assigned them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vdConsentToggle: SwitchCompat
    lateinit var vdLIToggle: SwitchCompat
    lateinit var listContext: Context
    lateinit var disclosureLyt: LinearLayout
    lateinit var disclosureLabel: TextView
    lateinit var disclosureRv: RecyclerView
    lateinit var domainUsedTitle: TextView
    lateinit var domainUsedRv: RecyclerView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener is attached before the dialog is returned, so it is already in place when
        // the dialog is first shown.
        dialog.setOnShowListener(IabVendorDetailShowListener(this))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        vendorData = vendorId?.let { oneTrustSdk?.getVendorDetails("iab", it) }
        val name = TextView(context)
        name.text = vendorData?.optString("name")
        vdConsentToggle = SwitchCompat(context)
        // The key depends on OTCmpUtils.useDefaultUserPrefs: "consentStatus" when it is set, else
        // "consent". A missing key reads as -1, so the switch is on only for a stored 1.
        vdConsentToggle.isChecked =
            vendorData?.optInt(if (OTCmpUtils.useDefaultUserPrefs) "consentStatus" else "consent", -1) == 1
        vdLIToggle = SwitchCompat(context)
        // Likewise, the switch is on only for a legIntStatus of 1; 0, -1 or a missing key leave it
        // off.
        vdLIToggle.isChecked = vendorData?.optInt("legIntStatus", -1) == 1
        // Both switches are checked above, before their listeners are attached, so setting the
        // initial state fires none of them.
        vdConsentToggle.setOnCheckedChangeListener(IabConsentToggleListener(this))
        vdConsentToggle.setOnClickListener(IabConsentEventClickListener(this))
        vdLIToggle.setOnCheckedChangeListener(IabLegitInterestToggleListener(this))
        vdLIToggle.setOnClickListener(IabLegitInterestEventClickListener(this))
        // Keeps this view's context for the code that builds the disclosure lists later.
        listContext = context
        disclosureLabel = TextView(context).apply { text = vendorDetailData?.disclosureTitle; visibility = View.GONE }
        disclosureRv = RecyclerView(context)
        domainUsedTitle = TextView(context).apply { visibility = View.GONE }
        domainUsedRv = RecyclerView(context)
        // The whole block starts GONE and sits last in the sheet, so it takes no space until it is
        // filled and shown.
        disclosureLyt = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            visibility = View.GONE
            addView(disclosureLabel)
            addView(disclosureRv)
            addView(domainUsedTitle)
            addView(domainUsedRv)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(name)
            addView(vdConsentToggle)
            addView(vdLIToggle)
            addView(disclosureLyt)
        }
    }
}
