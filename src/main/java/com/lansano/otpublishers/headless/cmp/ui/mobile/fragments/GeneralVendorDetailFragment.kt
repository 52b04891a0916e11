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
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper
import com.lansano.otpublishers.headless.UI.UIProperty.x
import com.lansano.otpublishers.headless.UI.fragment.ConsentFragmentHost
import org.json.JSONObject

/**
 * The sheet of one general vendor of the stored vendor list: its name and a switch showing its consent as
 * stored ("toggleStatus"). The switch records the vendor's consent on the SDK (saveConsent stores it) and
 * reports it to the app (event 15); back closes the sheet and refreshes consentHost's vendor list.
 */
class GeneralVendorDetailFragment : BottomSheetDialogFragment() {
    var oneTrustSdk: OTPublishersHeadlessSDK? = null
    var vendorId: String? = null
    var vendorData: JSONObject? = null
    var uiProperty: x? = null
    var uiEventListener: EventDispatcher? = null
    var consentHost: ConsentFragmentHost? = null

    // Track and thumb colours of the switch; null ones take the SDK's default colours.
    var toggleColor: String? = null
    var onToggleColor: String? = null
    var offToggleColor: String? = null

    lateinit var bottomSheetDialog: BottomSheetDialog
    lateinit var vdConsentToggle: SwitchCompat

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(GroupDialogShowListener(this))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        vendorData = vendorId?.let { oneTrustSdk?.getVendorDetails("general", it) }
        val name = TextView(context)
        name.text = vendorData?.optString("Name")
        vdConsentToggle = SwitchCompat(context)
        vdConsentToggle.isChecked = (vendorData?.optInt("toggleStatus", -1) ?: -1) >= 1
        if (vdConsentToggle.isChecked) setToggleOn(vdConsentToggle) else setToggleOff(vdConsentToggle)
        vdConsentToggle.setOnClickListener(GeneralVendorConsentClickListener(this))
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(name)
            addView(vdConsentToggle)
        }
    }

    fun setToggleOn(toggle: SwitchCompat) {
        BottomSheetHelper.setSwitchColor(requireContext(), toggle, toggleColor, onToggleColor)
    }

    fun setToggleOff(toggle: SwitchCompat) {
        BottomSheetHelper.setSwitchColor(requireContext(), toggle, toggleColor, offToggleColor)
    }
}
