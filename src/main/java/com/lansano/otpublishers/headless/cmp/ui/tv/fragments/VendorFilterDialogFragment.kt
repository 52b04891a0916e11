package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.material.r
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Internal.Event.EventDispatcher
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.FragmentEventListener
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.VendorDetailsAdapter
import com.lansano.otpublishers.headless.cmp.ui.tv.c
import org.json.JSONObject

/**
 * The TV vendor list: the stored vendors of the three lists ("iab", "google", "general"), filtered by the letter
 * chips; the focused vendor is shown in the detail pane (googleVendorDetailTVFragment for a Google vendor,
 * vendorDetailTVFragment for the others). Accept all (31) and reject all (32) set every listed vendor's consent
 * and legitimate interest, confirm (33) keeps the choices; each saves the consent, tells the listener that the
 * vendor list was used (3) and leaves. Colours and button texts come from the stored preference center data.
 */
class VendorFilterDialogFragment : Fragment() {
    var sdk: OTPublishersHeadlessSDK? = null
    var otConfig: OTConfiguration? = null
    var eventListener: FragmentEventListener? = null
    var uiEventListener: EventDispatcher? = null
    // The list to show ("iab" or "google"); without one the vendors of every list are shown.
    var vendorType: String? = null
    var vendorList = listOf<JSONObject>()
    var lastFocusedPosition = 0
    var focusRedirectSuppressed = false
    var selectedAlphabetFilter = ""
    private var vendorFilter: (JSONObject) -> Boolean = { true }
    private var uiProperty: VendorDetailsAdapter.UiProperty? = null
    val vendorDetailTVFragment = VendorDetailTVFragment()
    val googleVendorDetailTVFragment = VendorDetailTVFragment()

    lateinit var focusView: View
    lateinit var vendorListView: RecyclerView
    lateinit var filterAlphabetAF: TextView
    lateinit var filterAlphabetGL: TextView
    lateinit var filterAlphabetMR: TextView
    lateinit var filterAlphabetSZ: TextView
    lateinit var btnVlAccept: Button
    lateinit var btnVlReject: Button
    lateinit var btnVlConfirm: Button
    private lateinit var detailPane: FrameLayout
    private lateinit var googleDetailPane: FrameLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val store = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        vendorList = listOf("iab", "google", "general").filter { vendorType == null || it == vendorType }.flatMap { mode ->
            val vendors = sdk?.getVendorListUI(mode) ?: JSONObject()
            vendors.keys().asSequence().map { id -> JSONObject().put("id", id).put("mode", mode).put("name", vendors.optJSONObject(id)?.optString("name") ?: id) }.toList()
        }.sortedBy { it.optString("name").lowercase() }
        val pcUIData = store.getString("OT_CMP_PC_DATA", "").let { if (it.isNullOrEmpty()) JSONObject() else JSONObject(it) }.optJSONObject("pcUIData") ?: JSONObject()
        val general = pcUIData.optJSONObject("general") ?: JSONObject()
        val buttons = pcUIData.optJSONObject("buttons") ?: JSONObject()
        val confirm = buttons.optJSONObject("savePreferencesButton")
        uiProperty = VendorDetailsAdapter.UiProperty(VendorDetailsAdapter.ButtonStyle(
            pcUIData.optJSONObject("summary")?.optJSONObject("title")?.optString("textColor"), general.optString("backgroundColor"),
            confirm?.optString("textColor"), confirm?.optString("color"), confirm?.optString("color"), general.optString("backgroundColor")))
        listOf(vendorDetailTVFragment, googleVendorDetailTVFragment).forEach { it.oTPublishersHeadlessSDK = sdk; it.uiEventListener = uiEventListener }

        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.setBackgroundColor(r.a(0, general.optString("backgroundColor")))
        root.addView(TextView(context).apply { text = general.optString("vendorsListLabel") })
        val filters = LinearLayout(context)
        fun chip(range: String) = TextView(context).apply {
            text = range.replace('_', '-')
            isFocusable = true
            setOnClickListener { applyAlphabetFilter(range, this) }
            filters.addView(this)
        }
        filterAlphabetAF = chip("A_F").apply { accessibilityDelegate = FilterAlphabetAccessibilityDelegate(this@VendorFilterDialogFragment) }
        filterAlphabetGL = chip("G_L")
        filterAlphabetMR = chip("M_R").apply { accessibilityDelegate = FilterMrAccessibilityDelegate(this@VendorFilterDialogFragment) }
        filterAlphabetSZ = chip("S_Z").apply { accessibilityDelegate = FilterSzAccessibilityDelegate(this@VendorFilterDialogFragment) }
        // Focus that comes down from the chips goes back to the last focused vendor.
        focusView = View(context).apply { isFocusable = true }
        focusView.setOnFocusChangeListener { _, hasFocus -> if (hasFocus && !focusRedirectSuppressed) vendorListView.post(FocusItemRunnable(vendorListView, this)) }

        val body = LinearLayout(context)
        vendorListView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        detailPane = FrameLayout(context).apply { id = View.generateViewId() }
        googleDetailPane = FrameLayout(context).apply { id = View.generateViewId(); visibility = View.GONE }
        body.addView(vendorListView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        body.addView(detailPane, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        body.addView(googleDetailPane, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))

        val buttonRow = LinearLayout(context)
        fun button(json: JSONObject?, type: Int, label: String) = Button(context).apply {
            id = View.generateViewId()
            text = json?.optString("text")
            visibility = if (json == null) View.GONE else View.VISIBLE
            setTextColor(r.a(currentTextColor, json?.optString("textColor")))
            json?.optString("color")?.takeIf { it.isNotEmpty() }?.let { setBackgroundColor(r.a(0, it)) }
            setOnClickListener { sendEventAndDismiss(type, label) }
            buttonRow.addView(this)
        }
        btnVlAccept = button(buttons.optJSONObject("acceptAllButton"), 31, "VendorList - Accept All")
        btnVlReject = button(buttons.optJSONObject("rejectAllButton"), 32, "VendorList - Reject All")
        btnVlConfirm = button(confirm, 33, "VendorList - Confirm")
        btnVlReject.accessibilityDelegate = VendorListAccessibilityDelegate(this)
        btnVlConfirm.accessibilityDelegate = VendorListConfirmDelegate(this)
        c.c(buttonRow, btnVlConfirm, btnVlAccept, btnVlReject, null, resources)
        listOf(filters, focusView, body, buttonRow).forEach { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.beginTransaction()
            .replace(detailPane.id, vendorDetailTVFragment)
            .replace(googleDetailPane.id, googleVendorDetailTVFragment)
            .commitNow()
        viewLifecycleOwner.lifecycle.addObserver(FocusResetObserver(this))
        viewLifecycleOwner.lifecycle.addObserver(ResumeLifecycleObserver(this))
        viewLifecycleOwner.lifecycle.addObserver(ConsentCardLifecycleObserver(this))
        showVendors()
    }

    /** Lists the vendors of the chosen letter range (all without one). */
    private fun showVendors() {
        val range = selectedAlphabetFilter.split('_').takeIf { it.size == 2 }
        val shown = vendorList.filter(vendorFilter).filter { vendor ->
            val first = vendor.optString("name").firstOrNull()?.uppercaseChar() ?: return@filter range == null
            range == null || first in range[0][0]..range[1][0]
        }
        // With no vendor in the range there is no row to hand the focus on to.
        focusRedirectSuppressed = shown.isEmpty()
        lastFocusedPosition = 0
        vendorListView.adapter = VendorDetailsAdapter(this, shown, uiProperty).apply {
            hasNextFocus = listOf(btnVlAccept, btnVlReject, btnVlConfirm).any { it.visibility == View.VISIBLE }
            onLastItemDown = { c.e(c.a) }
        }
        shown.firstOrNull()?.let { onItemFocused(0, it.optString("id")) }
    }

    /**
     * The filter sheet's choice: only the vendors of the type (GOOGLE the Google vendors, else the IAB ones) and,
     * with purposes chosen, only those whose stored data names one of them among its purposes.
     */
    fun onVendorFilterApplied(vendorType: String, purposes: Map<String, Any?>) {
        val mode = if (vendorType.equals("GOOGLE", ignoreCase = true)) "google" else "iab"
        vendorFilter = { vendor ->
            val vendorPurposes = sdk?.getVendorListUI(mode)?.optJSONObject(vendor.optString("id"))?.optJSONArray("purposes")
            vendor.optString("mode") == mode &&
                (purposes.isEmpty() || (0 until (vendorPurposes?.length() ?: 0)).any { vendorPurposes?.optString(it) in purposes.keys })
        }
        showVendors()
    }

    /** A vendor row took focus: the vendor (by its id, the row's tag) is shown in its detail pane. */
    fun onItemFocused(position: Int, tag: String) {
        lastFocusedPosition = position
        val vendor = (vendorListView.adapter as? VendorDetailsAdapter)?.items?.getOrNull(position)?.takeIf { it.optString("id") == tag } ?: return
        val google = vendor.optString("mode") == "google"
        googleDetailPane.visibility = if (google) View.VISIBLE else View.GONE
        detailPane.visibility = if (google) View.GONE else View.VISIBLE
        (if (google) googleVendorDetailTVFragment else vendorDetailTVFragment).showVendor(vendor.optString("mode"), tag)
    }

    /** Right from a vendor row: focus goes into the shown vendor's detail, to its consent card. */
    fun onMoveRight() {
        val detail = if (googleDetailPane.visibility == View.VISIBLE) googleVendorDetailTVFragment else vendorDetailTVFragment
        detail.consentCard.requestFocus()
    }

    /** Up from the first vendor row: focus goes back to the chosen letter chip (the first one without a choice). */
    fun onMoveLeft() {
        val chips = mapOf("G_L" to filterAlphabetGL, "M_R" to filterAlphabetMR, "S_Z" to filterAlphabetSZ)
        (chips[selectedAlphabetFilter] ?: filterAlphabetAF).requestFocus()
    }

    /** A chip's range filters the list; choosing the chosen range again shows all vendors. */
    fun applyAlphabetFilter(range: String, chip: View) {
        selectedAlphabetFilter = if (selectedAlphabetFilter == range) "" else range
        listOf(filterAlphabetAF, filterAlphabetGL, filterAlphabetMR, filterAlphabetSZ).forEach { it.isSelected = false }
        chip.isSelected = selectedAlphabetFilter.isNotEmpty()
        showVendors()
    }

    /** Accept all (31) or reject all (32) sets every listed vendor's choices; the consent is saved under the label. */
    fun sendEventAndDismiss(type: Int, label: String) {
        if (type == 31 || type == 32) {
            vendorList.forEach {
                sdk?.updateVendorConsent(it.optString("mode"), it.optString("id"), type == 31)
                sdk?.updateVendorLegitInterest(it.optString("mode"), it.optString("id"), type == 31)
            }
        }
        sdk?.saveConsent(label)
        eventListener?.onFragmentEvent(3)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
