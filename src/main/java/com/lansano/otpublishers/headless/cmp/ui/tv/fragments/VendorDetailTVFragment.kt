package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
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
import com.lansano.otpublishers.headless.cmp.PcDataParser
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.TvMenuAdapter
import com.lansano.otpublishers.headless.cmp.ui.tv.c
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper
import com.solrotix.fantasy.lm.football.R
import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * The TV vendor list's detail pane: the shown vendor's name, its consent (the consent card) and legitimate
 * interest check boxes as stored (a change is recorded on the SDK and reported as events 15 and 16), its policy
 * links and its menu (TvMenuAdapter: its purposes and, once fetched from its disclosure address, its device storage
 * disclosures). showVendor picks the vendor from the stored list of its kind.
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
    @JvmField var menuAdapter: TvMenuAdapter? = null
    // The vendor whose disclosures are being fetched; the fetched ones are added to it.
    @JvmField var vendorTemplate: JSONObject? = null
    // 1 once the shown vendor's disclosures are in the menu, else 0.
    @JvmField var fetchState = 0
    private var disclosureCall: Call? = null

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
        val pcData = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
            .getString("OT_CMP_PC_DATA", "")
        val menuProperty = PcDataParser(context, BottomSheetHelper.getThemeMode(context, null))
            .menuProperty(if (pcData.isNullOrEmpty()) JSONObject() else JSONObject(pcData))
        menuAdapter = TvMenuAdapter(this, purposes, menuProperty)
        adapter = menuAdapter
        purposeList.adapter = adapter
        bind()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(vendorName, consentCard, legIntCheckBox, tvPolicyUrl, tvLegIntClaim, purposeList).forEach { addView(it) }
        }
    }

    /** Shows the vendor of the stored list of its kind ("iab", "google" or "general"). */
    fun showVendor(mode: String, vendorId: String) {
        if (mode != vendorListMode || vendorId != vendorJson?.optString("id")) clearDisclosures()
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
            OTLogger.log(Log.ERROR, "TV Vendor", "No browser to open $url: ${e.message}")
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
        // Down from the menu's last row goes on to the vendor list's buttons when it shows any.
        menuAdapter?.forwardFocus = c.a.any { it.view.visibility == View.VISIBLE }
        adapter?.notifyDataSetChanged()
        sendUiEvents = true
        sendLegIntUiEvents = true
        fetchDisclosures()
    }

    /** A menu key that leaves the menu: right goes to the vendor's policy link (else its claim link), down past the last row to the buttons. */
    fun onKeyNavigate(keyCode: Int) {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> listOf(tvPolicyUrl, tvLegIntClaim).firstOrNull { it.visibility == View.VISIBLE }?.requestFocus()
            26 -> c.e(c.a)
        }
    }

    /** Back or centre on a menu row: focus goes up to the consent card; the rows, bound anew, take the focus again. */
    fun onVerticalFocusMove() {
        consentCard.requestFocus()
        purposeList.post(NotifyAdapterRunnable(this))
    }

    /** The vendor (a copy of template) with the disclosure answer's disclosures and the domains it uses. */
    fun buildVendorDetails(template: JSONObject?, response: JSONObject): JSONObject {
        val details = JSONObject(template?.toString() ?: "{}")
        response.optJSONArray("disclosures")?.let { details.put("disclosures", it) }
        response.optJSONArray("domains")?.let { details.put("domains", it) }
        return details
    }

    /** Another vendor is shown: the earlier one's fetch is dropped and its disclosures leave the menu. */
    private fun clearDisclosures() {
        disclosureCall?.cancel()
        disclosureCall = null
        vendorTemplate = null
        fetchState = 0
        menuAdapter?.vendorDetails = null
    }

    /**
     * Fetches the shown vendor's device storage disclosures from its disclosure address (deviceStorageDisclosureUrl),
     * once a vendor; VendorDisclosureFetchTask hands them to the menu on the main thread.
     */
    private fun fetchDisclosures() {
        val vendor = vendorJson ?: return
        val url = vendor.optString("deviceStorageDisclosureUrl")
        if (fetchState == 1 || disclosureCall != null || url.isEmpty()) return
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            OTLogger.log(Log.ERROR, "TV Vendor", "Invalid disclosure address $url: ${e.message}")
            return
        }
        vendorTemplate = vendor
        val call = OkHttpClient().newCall(request)
        disclosureCall = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                OTLogger.log(Log.ERROR, "TV Vendor", "Error while fetching IAB Vendor Disclosure details: ${e.message}")
                purposeList.post { if (disclosureCall === call) disclosureCall = null }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body?.string() }
                purposeList.post {
                    if (disclosureCall !== call) return@post
                    disclosureCall = null
                    if (!response.isSuccessful || body == null) {
                        OTLogger.log(Log.ERROR, "TV Vendor", "No IAB Vendor Disclosure details: HTTP ${response.code}")
                        return@post
                    }
                    VendorDisclosureFetchTask(retrofit2.Response.success(body, response), this@VendorDetailTVFragment).run()
                    NotifyAdapterRunnable(this@VendorDetailTVFragment).run()
                }
            }
        })
    }

    companion object {
        /** The preference center's UI properties that the vendor's QR sheet is styled with; the host sets them. */
        @JvmField
        var uiProperties: PCUIProperty? = null
    }
}
