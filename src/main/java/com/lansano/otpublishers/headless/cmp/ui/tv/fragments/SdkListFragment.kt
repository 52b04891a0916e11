/*
 * Builds the whole screen in code in onCreateView, reading the stored preference center data once
 * for colours and button texts, then keeps the list, the cards and the focus in step. SDKs flow
 * from the data provider into allSdks, through showSdks's id and letter filters into listedSdks
 * and the adapter, and the first shown row goes to updateSelection, which rebinds the cards. The
 * focus fields are shared with the focus runnables, listeners and cards of this package, which
 * read them after a post to the list. sdkInstance, otConfig and eventListener are never assigned
 * here; without sdkInstance every consent call is skipped.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.material.r
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.FragmentEventListener
import com.lansano.otpublishers.headless.UI.TVUI.datautils.SdkListDataProvider
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.OptionsAdapter
import com.lansano.otpublishers.headless.cmp.ui.tv.c
import com.solrotix.fantasy.lm.football.R
import org.json.JSONObject

/**
 * The TV SDK list screen: the stored SDKs (always-active ones and those with a consent, as the mobile SDK list
 * sheet reads them), filtered by the letter chips A_F, G_L, M_R, S_Z; the focused SDK is shown in its cards
 * (CardsHolder), where its consent is chosen. Allow all (41) and reject all (42) set every listed SDK's consent,
 * confirm (43) keeps the choices; each saves the consent and goes back. Colours and button texts come from the
 * stored preference center data (OT_CMP_PC_DATA); a button without data stays hidden.
 */
class SdkListFragment : Fragment() {
    /**
     * onResume reads it: BUTTONS posts c.e(c.a) to the list, any other area posts FocusRunnable.
     */
    enum class FocusArea { FILTERS, OTHER, BUTTONS }

    @JvmField var focusArea = FocusArea.OTHER
    /**
     * While set, showSdks posts no FocusRunnable, so a chip that refiltered the list keeps the
     * focus.
     */
    @JvmField var skipFocus = false
    /**
     * CardsHolder copies this into focusPosition when D-pad left leaves a card, before it posts
     * FocusRunnable.
     */
    var focusedPosition = 0
    /**
     * showSdks resets it to 0 on each refilter.
     */
    var focusPosition = 0
    var keepFocus = false
    var isSdkListShown = false
    var selectedAlphabetFilter = ""
    /**
     * Ids chosen in the filter sheet; empty means no id filter.
     */
    private var sdkFilter = listOf<String>()
    var selectedSdk: JSONObject? = null
    var sdkInstance: OTPublishersHeadlessSDK? = null
    var otConfig: OTConfiguration? = null
    var eventListener: FragmentEventListener? = null
    var cardsHolder: CardsHolder? = null
    /**
     * Loaded once per onCreateView; showSdks filters it.
     */
    private var allSdks = listOf<JSONObject>()
    /**
     * What allow all and reject all act on; it never holds the placeholder row that stands for an
     * empty result.
     */
    private var listedSdks = listOf<JSONObject>()
    private var uiProperty: OptionsAdapter.UiProperty? = null

    lateinit var sdkList: RecyclerView
    lateinit var sdkListBack: ImageView
    lateinit var sdkCloseIcon: ImageView
    lateinit var btnClose: Button
    lateinit var filterAlphabetAF: TextView
    lateinit var filterAlphabetGL: TextView
    lateinit var filterAlphabetMR: TextView
    lateinit var filterAlphabetSZ: TextView
    lateinit var btnSdkListAccept: Button
    lateinit var btnSdkListReject: Button
    lateinit var btnSdkListConfirm: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val store = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        // A missing or empty key gives an empty object, so the optJSONObject chains below fall
        // back to empty objects or nulls.
        fun stored(key: String) = store.getString(key, "").let { if (it.isNullOrEmpty()) JSONObject() else JSONObject(it) }
        allSdks = SdkListDataProvider.getInstance().getSdkList(context)
        val pcUIData = stored("OT_CMP_PC_DATA").optJSONObject("pcUIData") ?: JSONObject()
        val general = pcUIData.optJSONObject("general") ?: JSONObject()
        val buttons = pcUIData.optJSONObject("buttons") ?: JSONObject()
        val confirm = buttons.optJSONObject("savePreferencesButton")
        uiProperty = OptionsAdapter.UiProperty(OptionsAdapter.ButtonStyle(
            pcUIData.optJSONObject("summary")?.optJSONObject("title")?.optString("textColor"), general.optString("backgroundColor"),
            confirm?.optString("textColor"), confirm?.optString("color"), confirm?.optString("color"), general.optString("backgroundColor")))

        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.setBackgroundColor(r.a(0, general.optString("backgroundColor")))
        val header = LinearLayout(context)
        sdkListBack = ImageView(context).apply { setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material); isFocusable = true }
        sdkListBack.setOnClickListener { goBack() }
        sdkListBack.accessibilityDelegate = SdkListBackAccessibilityDelegate(this)
        val title = TextView(context).apply { text = general.optString("sdkListLabel") }
        sdkCloseIcon = ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_close_clear_cancel); isFocusable = true }
        btnClose = Button(context).apply { text = buttons.optJSONObject("closeButton")?.optString("text") }
        // An absent closeButton gives false, so the icon shows and the text button stays hidden.
        val showCloseText = buttons.optJSONObject("closeButton")?.optBoolean("showText") == true
        sdkCloseIcon.visibility = if (showCloseText) View.GONE else View.VISIBLE
        btnClose.visibility = if (showCloseText) View.VISIBLE else View.GONE
        listOf(sdkCloseIcon, btnClose).forEach { it.id = View.generateViewId(); it.setOnClickListener { close() } }
        listOf(sdkListBack, title, sdkCloseIcon, btnClose).forEach { header.addView(it) }

        val filters = LinearLayout(context)
        // The range string, such as "A_F", is shown as "A-F" and handed unchanged to
        // applyAlphabetFilter, which showSdks later splits on '_'.
        fun chip(range: String) = TextView(context).apply {
            text = range.replace('_', '-')
            isFocusable = true
            setOnClickListener { applyAlphabetFilter(range, this) }
            filters.addView(this)
        }
        filterAlphabetAF = chip("A_F").apply { accessibilityDelegate = FilterButtonAccessibilityDelegate(this@SdkListFragment) }
        filterAlphabetGL = chip("G_L").apply { accessibilityDelegate = FilterAlphabetGLAccessibilityDelegate(this@SdkListFragment) }
        filterAlphabetMR = chip("M_R").apply { accessibilityDelegate = FilterAlphabetMRAccessibilityDelegate(this@SdkListFragment) }
        filterAlphabetSZ = chip("S_Z")

        val body = LinearLayout(context)
        sdkList = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val cards = LinearLayout(context)
        cardsHolder = CardsHolder(this, cards)
        // Equal weights split the body into two columns: the list on the left, the cards on the
        // right.
        body.addView(sdkList, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        body.addView(cards, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))

        val buttonRow = LinearLayout(context)
        // A button whose JSON entry is absent stays hidden; its background is set only when a
        // non-empty colour is given.
        fun button(json: JSONObject?, type: Int, label: String) = Button(context).apply {
            id = View.generateViewId()
            text = json?.optString("text")
            visibility = if (json == null) View.GONE else View.VISIBLE
            setTextColor(r.a(currentTextColor, json?.optString("textColor")))
            json?.optString("color")?.takeIf { it.isNotEmpty() }?.let { setBackgroundColor(r.a(0, it)) }
            setOnClickListener { sendEvent(type, label) }
            buttonRow.addView(this)
        }
        // The type and label go to sendEvent; 41 and 42 also change consents, 43 only saves.
        btnSdkListAccept = button(buttons.optJSONObject("acceptAllButton"), 41, "SDKList - Allow All")
        btnSdkListReject = button(buttons.optJSONObject("rejectAllButton"), 42, "SDKList - Reject All")
        btnSdkListConfirm = button(confirm, 43, "SDKList - Confirm")
        btnSdkListAccept.accessibilityDelegate = SdkListAccessibilityDelegate(this)
        btnSdkListReject.accessibilityDelegate = SdkListRejectAllDelegate(this)
        btnSdkListConfirm.accessibilityDelegate = SdkListConfirmDelegate(this)
        c.c(buttonRow, btnSdkListConfirm, btnSdkListAccept, btnSdkListReject, null, resources)
        // Focus that falls below the list goes on to the buttons.
        val buttonsRedirect = View(context).apply { isFocusable = true; onFocusChangeListener = FocusButtonsListener(this@SdkListFragment) }

        // The redirect view sits between body and buttons, so focus moving down from the body
        // reaches it before the button row.
        listOf(header, filters, body, buttonsRedirect, buttonRow).forEach { root.addView(it) }
        // Must run after the buttons are built, since it reads their visibility for hasButtons,
        // and after cardsHolder exists, since updateSelection binds it.
        showSdks()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isSdkListShown = true
        // If cardsHolder is null this returns early, which also skips the delayed back-control
        // step below.
        viewLifecycleOwner.lifecycle.addObserver(FocusOnResumeObserver(this, cardsHolder ?: return))
        // The back control is kept from accessibility until the screen's first announcement is over.
        sdkListBack.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // SdkListBackRunnable runs 1000 ms later.
        sdkListBack.postDelayed(SdkListBackRunnable(this), 1000)
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the focus work until the list has been laid out.
        if (focusArea == FocusArea.BUTTONS) sdkList.post { c.e(c.a) } else sdkList.post(FocusRunnable(this))
    }

    /** Lists the SDKs of the chosen letter range (all without one); with none, one row says so. */
    private fun showSdks() {
        // An empty filter splits to one part and gives null, so no letter filter applies; "G_L"
        // gives ["G", "L"].
        val range = selectedAlphabetFilter.split('_').takeIf { it.size == 2 }
        listedSdks = allSdks.filter { sdkFilter.isEmpty() || it.optString("id") in sdkFilter }.filter { sdk ->
            val first = sdk.optString("name").firstOrNull()?.uppercaseChar() ?: return@filter range == null
            // Only the first character of each part bounds the range: "Mapbox" gives 'M', which
            // lies in 'M'..'R'; a name starting with a digit or 'É' falls outside every range and
            // shows only without one.
            range == null || first in range[0][0]..range[1][0]
        }
        // The placeholder carries IS_EMPTY_OBJECT, which CardsHolder.bind treats as no id and no
        // cards; it also guarantees shown[0] exists.
        val shown = listedSdks.ifEmpty { listOf(JSONObject().put("IS_EMPTY_OBJECT", true).put("name", getString(R.string.ot_tv_no_sdk_result))) }
        val hasButtons = listOf(btnSdkListAccept, btnSdkListReject, btnSdkListConfirm).any { it.visibility == View.VISIBLE }
        sdkList.adapter = OptionsAdapter(this, shown, uiProperty, hasButtons)
        // After each refilter the cards show the first row, and focus restarts from it.
        focusPosition = 0
        updateSelection(shown[0])
        if (!skipFocus) sdkList.post(FocusRunnable(this))
    }

    /** Shows the SDK in the cards. */
    fun updateSelection(sdkObj: JSONObject) {
        selectedSdk = sdkObj
        cardsHolder?.bind(sdkObj, sdkInstance, getString(R.string.ot_tv_sdk_consent_on), getString(R.string.ot_tv_sdk_consent_off))
    }

    /** A chip's range filters the list; choosing the chosen range again shows all SDKs. */
    fun applyAlphabetFilter(range: String, chip: View) {
        // Choosing the active range again clears it: A_F then A_F gives "" and the full list.
        selectedAlphabetFilter = if (selectedAlphabetFilter == range) "" else range
        listOf(filterAlphabetAF, filterAlphabetGL, filterAlphabetMR, filterAlphabetSZ).forEach { it.isSelected = false }
        // The chosen chip is marked only while a range is active, so clearing leaves all four
        // unmarked.
        chip.isSelected = selectedAlphabetFilter.isNotEmpty()
        focusArea = FocusArea.FILTERS
        skipFocus = true
        showSdks()
    }

    /** The filter sheet's choice: only the chosen SDKs are listed (all when none is chosen). */
    fun onFiltersApplied(selectedSdkIds: List<String>) {
        // Takes a copy, so later changes to the caller's list don't alter the filter.
        sdkFilter = selectedSdkIds.toList()
        showSdks()
    }

    /** Allow all (41) or reject all (42) sets every listed SDK's consent; then the consent is saved under the label. */
    fun sendEvent(type: Int, label: String) {
        if (type == 41 || type == 42) {
            // Always-active SDKs are skipped, and only the listed ones change: under G_L, SDKs
            // outside G-L keep their consent.
            listedSdks.filterNot { it.optBoolean("alwaysActive") }.forEach { sdkInstance?.updateSDKConsentStatus(it.optString("id"), type == 41) }
        }
        // Confirm (43) saves too, keeping whatever was chosen in the cards.
        sdkInstance?.saveConsent(label)
        goBack()
    }

    /** Back to the screen that opened the list. */
    fun goBack() {
        // commitAllowingStateLoss lets the removal go ahead even after the state has been saved.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    /** Close leaves the list and tells the listener to close the preference center (1). */
    private fun close() {
        goBack()
        // Sent after the removal has been committed.
        eventListener?.onFragmentEvent(1)
    }
}
