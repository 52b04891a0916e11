package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.Event.EventDispatcher
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.cmp.OTCmpUtils
import com.solrotix.fantasy.lm.football.R
import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty
import org.json.JSONObject

/**
 * The TV vendor list's detail pane: the shown vendor's name, its consent (the consent card) and legitimate
 * interest check boxes as stored (a change is recorded on the SDK and reported as events 15 and 16), its policy
 * links and its purposes. showVendor picks the vendor from the stored list of its kind.
 */
class VendorDetailTVFragment : Fragment() {
    class VendorInfo(val vendorPolicyText: String, val legIntPolicyText: String)

    var oTPublishersHeadlessSDK: OTPublishersHeadlessSDK? = null
    var uiEventListener: EventDispatcher? = null
    var vendorListMode = "iab"
    var vendorJson: JSONObject? = null
    var vendorInfo: VendorInfo? = null
    var sendUiEvents = false
    var sendLegIntUiEvents = false
    var adapter: RecyclerView.Adapter<*>? = null
    var focusPosition = 0
    private val purposes = ArrayList<String>()

    lateinit var vendorName: TextView
    lateinit var consentCard: LinearLayout
    lateinit var consentCheckBox: CheckBox
    lateinit var legIntCheckBox: CheckBox
    lateinit var tvPolicyUrl: TextView
    lateinit var tvLegIntClaim: TextView
    lateinit var purposeList: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        vendorInfo = VendorInfo(getString(R.string.ot_tv_vendor_privacy_policy), getString(R.string.ot_tv_vendor_leg_int_claim))
        vendorName = TextView(context)
        consentCheckBox = CheckBox(context).apply { text = getString(R.string.ot_tv_vendor_consent) }
        consentCheckBox.setOnCheckedChangeListener(VendorConsentCheckedListener(this))
        consentCard = LinearLayout(context).apply { isFocusable = true; addView(consentCheckBox) }
        consentCard.setOnClickListener { consentCheckBox.toggle() }
        legIntCheckBox = CheckBox(context).apply { text = getString(R.string.ot_tv_vendor_leg_int) }
        legIntCheckBox.setOnCheckedChangeListener(VendorLegitInterestCheckedListener(this))
        tvPolicyUrl = TextView(context).apply { text = vendorInfo?.vendorPolicyText; isFocusable = true }
        tvPolicyUrl.setOnClickListener { openPolicyLink(vendorJson?.optJSONObject("urls")?.optString("privacy"), vendorInfo?.vendorPolicyText) }
        tvPolicyUrl.accessibilityDelegate = PrivacyLinkAccessibilityDelegate(this)
        tvLegIntClaim = TextView(context).apply { text = vendorInfo?.legIntPolicyText; isFocusable = true }
        tvLegIntClaim.setOnClickListener { openPolicyLink(vendorJson?.optJSONObject("urls")?.optString("legIntClaim"), vendorInfo?.legIntPolicyText) }
        tvLegIntClaim.accessibilityDelegate = LegIntClaimLinkAccessibilityDelegate(this)
        purposeList = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { isFocusable = true }) {}

            override fun getItemCount(): Int = purposes.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = purposes[position]
            }
        }
        purposeList.adapter = adapter
        bind()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(vendorName, consentCard, legIntCheckBox, tvPolicyUrl, tvLegIntClaim, purposeList).forEach { addView(it) }
        }
    }

    /** Shows the vendor of the stored list of its kind ("iab", "google" or "general"). */
    fun showVendor(mode: String, vendorId: String) {
        vendorListMode = mode
        vendorJson = oTPublishersHeadlessSDK?.getVendorDetails(mode, vendorId)?.put("id", vendorId)
        if (view != null) bind()
    }

    /** The parent came back: the vendor's choices may have changed there (accept or reject all), so they are shown anew. */
    fun onParentResume() {
        vendorJson = vendorJson?.optString("id")?.let { id -> oTPublishersHeadlessSDK?.getVendorDetails(vendorListMode, id)?.put("id", id) } ?: vendorJson
        bind()
        purposeList.post(NotifyAdapterRunnable(this))
    }

    /** Opens the policy page in the device's browser; without one, the page can't be shown and that is logged. */
    fun openPolicyLink(url: String?, title: String?) {
        if (url.isNullOrEmpty()) return
        try {
            startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)), title))
        } catch (e: ActivityNotFoundException) {
            OTLogger.log(6, "TV Vendor", "No browser to open $url: ${e.message}")
        }
    }

    private fun bind() {
        val vendor = vendorJson
        vendorName.text = vendor?.optString("name")
        // The stored state is shown without reporting it as the user's choice.
        sendUiEvents = false
        sendLegIntUiEvents = false
        val consentKey = if (vendorListMode == "general") "toggleStatus" else if (OTCmpUtils.useDefaultUserPrefs) "consentStatus" else "consent"
        consentCheckBox.isChecked = vendor?.optInt(consentKey, -1) == 1
        legIntCheckBox.isChecked = vendor?.optInt("legIntStatus", -1) == 1
        legIntCheckBox.visibility = if (vendor?.has("legIntStatus") == true) View.VISIBLE else View.GONE
        tvPolicyUrl.visibility = if (vendor?.optJSONObject("urls")?.optString("privacy").isNullOrEmpty()) View.GONE else View.VISIBLE
        tvLegIntClaim.visibility = if (vendor?.optJSONObject("urls")?.optString("legIntClaim").isNullOrEmpty()) View.GONE else View.VISIBLE
        purposes.clear()
        vendor?.optJSONArray("purposes")?.let { array -> for (i in 0 until array.length()) purposes.add(array.optString(i)) }
        adapter?.notifyDataSetChanged()
        sendUiEvents = true
        sendLegIntUiEvents = true
    }

    companion object {
        /** The preference center's UI properties that the vendor's QR sheet is styled with; the host sets them. */
        @JvmField
        var uiProperties: PCUIProperty? = null
    }
}
