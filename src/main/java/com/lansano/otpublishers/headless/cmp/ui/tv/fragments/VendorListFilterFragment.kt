/*
 * Shows a TV side sheet where the user filters a vendor list by vendor type and by purposes, using
 * D-pad left presses and focus changes. onCreateView inflates the layout and styles it from the
 * static vendorListUiProperty and filterTexts. It then reads stored purpose groups from the
 * default or active-profile preferences and hands them, with selectedVendors, to a
 * PurposesAdapter. onKey acts on the controls: clear empties the selection, apply reports the
 * chosen type and selectedVendors to filterListener and dismisses, and the type rows switch
 * between showGoogleVendorsOnly and showIabVendorsOnly. onFocusChange restyles whichever control
 * gained or lost focus, and onViewCreated wires accessibility and moves initial focus into the
 * purpose list after its first layout.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.material.r
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solrotix.fantasy.articles.AccessibilityUtils
import com.solrotix.fantasy.lm.football.R
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogger
import com.lansano.otpublishers.headless.Internal.Preferences.CmpUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.OttUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceSource
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.Helper.AccessibilityHelper
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper
import com.lansano.otpublishers.headless.UI.UIProperty.SdkListUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty
import com.lansano.otpublishers.headless.cmp.OTCmpUtils
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.PurposesAdapter

import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

/**
 * The fragment is its own key and focus listener for the buttons, back icon and type rows, so
 * onKey and onFocusChange dispatch on view.id.
 */
class VendorListFilterFragment : BottomSheetDialogFragment(), View.OnKeyListener, View.OnFocusChangeListener {

    lateinit var btnApply: Button
    var adapter: PurposesAdapter? = null
    lateinit var btnClear: Button
    /**
     * Set from getActivity() in onCreate; when it is null, onCreateView returns a plain inflation
     * with no fields bound.
     */
    @JvmField
    var activity: FragmentActivity? = null
    lateinit var filterTitle: TextView
    lateinit var filterList: RecyclerView
    lateinit var backIcon: ImageButton
    lateinit var typeHeader: TextView
    lateinit var googleVendorItem: LinearLayout
    lateinit var googleVendorCheckBox: CheckBox
    lateinit var googleVendorText: TextView
    lateinit var iabVendorItem: LinearLayout
    lateinit var iabVendorCheckBox: CheckBox
    lateinit var iabVendorText: TextView
    lateinit var purposeHeader: TextView
    lateinit var typeDivider: View
    /**
     * When false, onCreateView hides the type header, both type rows and the divider, and leaves
     * both checkboxes as the layout inflated them.
     */
    var showTypeHeaders: Boolean = false
    /**
     * Read only when showTypeHeaders is true; a case-insensitive match of "GOOGLE" checks the
     * GOOGLE row, and any other value, "IAB" included, checks the IAB row.
     */
    var vendorType: String = "IAB"
    /**
     * Passed to the adapter when it is built; clear replaces it with a new empty map, and apply
     * hands its current value to filterListener.
     */
    var selectedVendors: HashMap<String, Any?>? = HashMap<String, Any?>()

    /**
     * These are static, so they can be set before the fragment exists; view creation, focus
     * changes and onStart all read them.
     */
    companion object{
        @JvmField
        var filterTexts: SdkListUIProperty? = null
        @JvmField
        var vendorListUiProperty: PCUIProperty? = null

        // Focused rows take the button focus background and focus text color, and unfocused rows
        // take the sheet background and text color. In both cases the checkbox tint uses the same
        // color as the label. Each configured color is paired in r.a with a fixed color:
        // transparent when focused, black or gray when not.
        @JvmStatic
        fun setVendorItemStyle(
            isFocused: Boolean,
            item: LinearLayout,
            text: TextView,
            checkBox: CheckBox
        ) {
            val backgroundColor = vendorListUiProperty?.backgroundColor
            val textColor = vendorListUiProperty?.textProperty?.textColor

            if (isFocused) {
                val focusBgColor = vendorListUiProperty?.buttonProperty?.focusBackgroundColor
                val focusTextColor = vendorListUiProperty?.buttonProperty?.focusTextColor

                item.setBackgroundColor(r.a(Color.TRANSPARENT, focusBgColor))
                text.setTextColor(r.a(Color.TRANSPARENT, focusTextColor))
                checkBox.setButtonTintList(ColorStateList.valueOf(r.a(Color.TRANSPARENT, focusTextColor)))
            } else {
                item.setBackgroundColor(r.a(Color.BLACK, backgroundColor))
                text.setTextColor(r.a(Color.GRAY, textColor))
                checkBox.setButtonTintList(ColorStateList.valueOf(r.a(Color.GRAY, textColor)))
            }

        }
    }
    
    /**
     * Told the chosen type and selection on apply; when it is null, apply only dismisses the
     * sheet.
     */
    var filterListener: VendorFilterDialogFragment? = null

    /**
     * setStyle has to run here, before onCreateDialog builds the dialog, or the right-slide sheet
     * style would not apply.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity()
        setStyle(STYLE_NORMAL, R.style.OTRightSlideSheetStyle)
    }

    /**
     * Wraps the base sheet dialog with a show listener and a dialog-level key listener, both
     * taking this fragment.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(VendorListFilterShowListener(this))
        dialog.setOnKeyListener(BackKeyListener(this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = activity

        if (context != null) {
            // Re-clones the inflater under an AppCompat light theme only when
            // CmpUtils.needsThemeWrapper returns true for this activity.
            val contextThemeWrapper = CmpUtils.needsThemeWrapper(context)
            val localInflater =
                if (contextThemeWrapper) inflater.cloneInContext(
                    ContextThemeWrapper(context, com.evtetec.braze.R.style.Theme_AppCompat_Light_NoActionBar)
                ) else inflater
            val view = localInflater.inflate(R.layout.ot_tv_purpose_filter, container, false)

            filterTitle = view.findViewById(R.id.ot_tv_filter_title)
            filterList = view.findViewById(R.id.ot_tv_filter_list)
            btnClear = view.findViewById(R.id.ot_tv_filter_clear)
            btnApply = view.findViewById(R.id.ot_tv_filter_apply)
            val filterLayout = view.findViewById<LinearLayout>(R.id.ot_tv_filter_layout)
            // The outer layout uses the sheet background color, paired in r.a with black.
            filterLayout.setBackgroundColor(r.a(Color.BLACK, vendorListUiProperty?.backgroundColor))
            // Focus starts on the title; the layout listener added in onViewCreated later moves it
            // to the first purpose row.
            filterTitle.requestFocus()
            backIcon = view.findViewById(R.id.tv_vl_filter_back)

            typeHeader = view.findViewById(R.id.ot_tv_filter_type_header)
            googleVendorItem = view.findViewById(R.id.ot_tv_filter_google_vendor_item)
            googleVendorCheckBox = view.findViewById(R.id.ot_tv_filter_google_vendor_cb)
            googleVendorText = view.findViewById(R.id.ot_tv_filter_google_vendor_text)
            iabVendorItem = view.findViewById(R.id.ot_tv_filter_iab_vendor_item)
            iabVendorCheckBox = view.findViewById(R.id.ot_tv_filter_iab_vendor_cb)
            iabVendorText = view.findViewById(R.id.ot_tv_filter_iab_vendor_text)
            purposeHeader = view.findViewById(R.id.ot_tv_filter_purpose_header)
            typeDivider = view.findViewById(R.id.ot_tv_filter_type_divider)

            // The show* call chosen by vendorType also sets the visibility of the divider, purpose
            // header, list and clear button. The initial visible layout therefore follows the
            // preselected type.
            if (showTypeHeaders) {
                typeHeader.visibility = View.VISIBLE
                googleVendorItem.visibility = View.VISIBLE
                iabVendorItem.visibility = View.VISIBLE
                if (vendorType.equals("GOOGLE", ignoreCase = true)) {
                    showGoogleVendorsOnly()
                } else {
                    showIabVendorsOnly()
                }
            } else {
                typeHeader.visibility = View.GONE
                googleVendorItem.visibility = View.GONE
                iabVendorItem.visibility = View.GONE
                typeDivider.visibility = View.GONE
            }
            // The rows inside filterList are not registered here; only these fixed controls route
            // keys and focus to this fragment.
            btnApply.setOnKeyListener(this)
            btnClear.setOnKeyListener(this)
            btnApply.onFocusChangeListener = this
            btnClear.onFocusChangeListener = this
            backIcon.setOnKeyListener(this)
            backIcon.onFocusChangeListener = this
            googleVendorItem.setOnKeyListener(this)
            googleVendorItem.onFocusChangeListener = this
            iabVendorItem.setOnKeyListener(this)
            iabVendorItem.onFocusChangeListener = this

            val textColor = vendorListUiProperty?.textProperty?.textColor
            val buttonUIProperty = vendorListUiProperty?.buttonProperty
            // Both buttons start in their unfocused style, and the back icon is styled only when a
            // button property is configured.
            buttonUIProperty?.let {
                KeyEventHelper.setButtonStyle(false, btnApply, it)
                KeyEventHelper.setButtonStyle(false, btnClear, it)
            }
            filterTitle.setTextColor(r.a(Color.TRANSPARENT, textColor))
            buttonUIProperty?.let {
                KeyEventHelper.setBackIconStyle(false, it, backIcon, textColor)
            }
            typeHeader.setTextColor(r.a(Color.TRANSPARENT, textColor))
            purposeHeader.setTextColor(r.a(Color.TRANSPARENT, textColor))
            typeDivider.setBackgroundColor(r.a(Color.GRAY, textColor))
            googleVendorText.setTextColor(r.a(Color.GRAY, textColor))
            iabVendorText.setTextColor(r.a(Color.GRAY, textColor))
            googleVendorCheckBox.setButtonTintList(ColorStateList.valueOf(r.a(Color.GRAY, textColor)))
            iabVendorCheckBox.setButtonTintList(ColorStateList.valueOf(r.a(Color.GRAY, textColor)))

            // Any failure from here on, malformed stored JSON included, is logged, and the view is
            // still returned with whatever was set before the failure.
            try {
                btnClear.text = vendorListUiProperty?.clearFiltersText
                // A null or blank configured label falls back to "Apply"; the other texts are
                // assigned as given.
                btnApply.text = filterTexts?.applyButtonProperty?.text?.takeIf { it.isNotBlank() } ?: "Apply"
                filterTitle.text = filterTexts?.filterTitleText
                iabVendorText.text = filterTexts?.iabVendorLabel
                googleVendorText.text = filterTexts?.googleVendorLabel
                typeHeader.text = filterTexts?.typeHeaderText
                purposeHeader.text = filterTexts?.purposeHeaderText
                // Covers selectedVendors having been set to null from outside before the view was
                // built.
                if (selectedVendors == null) { selectedVendors = HashMap<String, Any?>() }

                val responseObj = JSONObject()
                val purposesObj = JSONObject()
                val defaultPreferences = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )

                // Reads OT_ENABLE_MULTI_PROFILE from the CMP or OTT default store, chosen by
                // OTCmpUtils.useDefaultUserPrefs; a missing key yields "false".
                fun isMultiProfileEnabled() = java.lang.Boolean.parseBoolean(
                    (if (OTCmpUtils.useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                    else PreferenceSource(0, context, "OTT_DEFAULT_USER"))
                        .getPreferences()
                        .getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                )

                // With multiple profiles, the active profile's preferences are read instead of the default ones
                var cmpPreferences: SharedPreferences? = null
                var ottPreferences: SharedPreferences? = null
                var useProfilePreferences = false
                // Example: with useDefaultUserPrefs true and the flag "true", the active profile's
                // CmpUserPreferences is used. With useDefaultUserPrefs false and the flag "true",
                // OttUserPreferences is used. With the flag false, neither is built.
                if (OTCmpUtils.useDefaultUserPrefs && isMultiProfileEnabled()) {
                    // In both branches the active profile id comes from the shared CMP default
                    // file.
                    val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
                    cmpPreferences = CmpUserPreferences(context, activeProfileId, defaultPreferences)
                    useProfilePreferences = true
                } else if (isMultiProfileEnabled()) {
                    val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    ottPreferences = OttUserPreferences(context, activeProfileId, defaultPreferences)
                    useProfilePreferences = true
                }

                // useProfilePreferences is true only when a branch above built a profile store, so
                // this selects that store and otherwise keeps defaultPreferences.
                var preferences: SharedPreferences? = defaultPreferences
                if (OTCmpUtils.useDefaultUserPrefs && useProfilePreferences) {
                    preferences = cmpPreferences
                } else if (useProfilePreferences) {
                    preferences = ottPreferences
                }
                val statusMap = preferences?.getString("OT_CMP_CONSENT_STATUS_MAP", null)
                val liStatusMap = preferences!!.getString("OT_CMP_LI_STATUS_MAP", null)
                // Parsed only so that malformed stored maps end up in the error handler
                if (!statusMap.isNullOrEmpty()) JSONObject(statusMap)
                if (!liStatusMap.isNullOrEmpty()) JSONObject(liStatusMap)

                // A missing or empty OT_CMP_PC_GROUPS value is replaced by an empty JSONArray
                // instead of being parsed.
                val emptyGroups = JSONArray()
                val groupsJson = preferences.getString("OT_CMP_PC_GROUPS", "")
                val groups = if (!groupsJson.isNullOrEmpty()) JSONArray(groupsJson) else emptyGroups
                val purposes = BottomSheetHelper.getPurposeGroups(groups)
                // Falls back to "#000000" when no text color is configured.
                val consentColor = vendorListUiProperty?.textProperty?.textColor ?: "#000000"
                adapter = PurposesAdapter(
                    purposes,
                    consentColor,
                    selectedVendors ?: HashMap<String, Any?>(),
                    this@VendorListFilterFragment,
                    vendorListUiProperty
                )
                // Fixed size is turned off whenever AccessibilityUtils.logAccessibilityEnabled
                // returns true for this context.
                filterList.setHasFixedSize(!AccessibilityUtils.logAccessibilityEnabled(context))
                filterList.isNestedScrollingEnabled = false
                filterList.layoutManager = LinearLayoutManager(context)
                filterList.adapter = adapter
            } catch (e:Exception){
                ErrorLogger.log("error while populating VL fields", e.message,"TVVendorListFilter")
            }

            return view
        } else {
            // No fields are bound here, so no styling, listeners or adapter are applied to this
            // view.
            return inflater.inflate(R.layout.ot_tv_purpose_filter, container, false)
        }
    }

    /**
     * Each branch restyles only the view whose focus changed, so gaining focus highlights it and
     * losing focus reverts it. Clear and apply are restyled even when buttonProperty is null. The
     * back icon is restyled only when buttonProperty is set.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val buttonProperty = vendorListUiProperty?.buttonProperty

        if (view.id == R.id.ot_tv_filter_clear)
            KeyEventHelper.setButtonStyle(hasFocus, btnClear, buttonProperty)

        if (view.id == R.id.ot_tv_filter_apply)
            KeyEventHelper.setButtonStyle(hasFocus, btnApply, buttonProperty)

        if (view.id == R.id.tv_vl_filter_back)
            buttonProperty?.let { property ->
                val backBtnColor = vendorListUiProperty?.textProperty?.textColor
                KeyEventHelper.setBackIconStyle(
                    hasFocus,
                    property,
                    backIcon, backBtnColor)
            }

        if (view.id == R.id.ot_tv_filter_google_vendor_item)
            setVendorItemStyle(
                hasFocus,
                googleVendorItem,
                googleVendorText,
                googleVendorCheckBox
            )

        if (view.id == R.id.ot_tv_filter_iab_vendor_item)
            setVendorItemStyle(
                hasFocus,
                iabVendorItem,
                iabVendorText,
                iabVendorCheckBox
            )

    }

    /**
     * Only D-pad left, as resolved by KeyEventHelper.resolveKeyCode, triggers an action, and it is
     * consumed for these five views. Any other key or view returns false, so default handling
     * continues.
     */
    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        if (view.id == R.id.ot_tv_filter_clear && KeyEventHelper.resolveKeyCode(keyCode, keyEvent) == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Clearing hands the adapter a new empty map, redraws every row, then resets
            // selectedVendors. An accessibility announcement follows only when both the activity
            // and filtersClearedText are present.
            adapter?.selectedPurposes = HashMap(HashMap<String, Any?>())
            adapter?.notifyDataSetChanged()
            selectedVendors = HashMap<String, Any?>()

            activity?.let { act ->
                vendorListUiProperty?.filtersClearedText?.let { announcementText ->
                    AccessibilityUtils.announceFragmentText(act, announcementText)
                }
            }
            return true
        }
        if (view.id == R.id.ot_tv_filter_apply && KeyEventHelper.resolveKeyCode(keyCode, keyEvent) == KeyEvent.KEYCODE_DPAD_LEFT) {
            // The type follows googleVendorCheckBox alone: checked gives "GOOGLE", unchecked gives
            // "IAB". Listeners are told only when selectedVendors is non-null, but the sheet
            // dismisses either way.
            val selectedType = if (googleVendorCheckBox.isChecked) "GOOGLE" else "IAB"
            selectedVendors?.let { filterListener?.onVendorFilterApplied(selectedType, it) }
            dismiss()
            return true
        }
        if (view.id == R.id.tv_vl_filter_back && KeyEventHelper.resolveKeyCode(keyCode, keyEvent) == KeyEvent.KEYCODE_DPAD_LEFT) {
            dismiss()
            return true
        }
        if (view.id == R.id.ot_tv_filter_google_vendor_item && KeyEventHelper.resolveKeyCode(keyCode, keyEvent) == KeyEvent.KEYCODE_DPAD_LEFT) {
            showGoogleVendorsOnly()
            return true
        }
        if (view.id == R.id.ot_tv_filter_iab_vendor_item && KeyEventHelper.resolveKeyCode(keyCode, keyEvent) == KeyEvent.KEYCODE_DPAD_LEFT) {
            showIabVendorsOnly()
            return true
        }
        return false
    }

    /**
     * Both checkboxes are set on every call, so the two rows behave as a radio pair that apply
     * reads back. showIabVendorsOnly reverses each visibility change made here.
     */
    fun showGoogleVendorsOnly() {
        googleVendorCheckBox.isChecked = true
        iabVendorCheckBox.isChecked = false
        typeDivider.visibility = View.GONE
        purposeHeader.visibility = View.GONE
        filterList.visibility = View.GONE
        btnClear.visibility = View.GONE
    }

    fun showIabVendorsOnly() {
        iabVendorCheckBox.isChecked = true
        googleVendorCheckBox.isChecked = false
        typeDivider.visibility = View.VISIBLE
        purposeHeader.visibility = View.VISIBLE
        filterList.visibility = View.VISIBLE
        btnClear.visibility = View.VISIBLE
    }

    /**
     * Window attributes are set here because a DialogFragment's dialog window exists by onStart.
     * The sheet docks to the start or end edge according to KeyEventHelper.alignStart and fills
     * the height at a fixed dimension width.
     */
    override fun onStart() {
        super.onStart()

        dialog?.window?.let { window ->
            val params = window.attributes

            params.gravity =
                if (KeyEventHelper.alignStart) Gravity.START else Gravity.END

            params.width = resources.getDimensionPixelSize(R.dimen.ot_detail_dialog_width)
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params

            KeyEventHelper.configureWindow(window)

            // This background comes from filterTexts, not vendorListUiProperty. A null or empty
            // value leaves the decor background unchanged, and any other value goes through
            // KeyEventHelper.normalizeColor before Color.parseColor.
            val backgroundColor = filterTexts?.backgroundColor

            if (!backgroundColor.isNullOrEmpty()) {
                val color = Color.parseColor(KeyEventHelper.normalizeColor(backgroundColor))
                window.decorView.setBackgroundColor(color)
            }
        }
    }

    /**
     * Accessibility setup runs only when AccessibilityUtils.getEnabledAccessibilityManager returns
     * non-null. The title and both headers become headings, and each actionable control gets its
     * own delegate that takes this fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        val context = activity
        KeyEventHelper.prepareView(context, view)
        AccessibilityHelper.configureBackButton(R.id.tv_vl_filter_back, backIcon)

        context?.let {
            if (AccessibilityUtils.getEnabledAccessibilityManager(it) != null)
            {
                filterTitle.apply {
                    ViewCompat.setAccessibilityHeading(this, true)
                }

                btnApply.apply {
                    setAccessibilityDelegate(VendorChoiceAccessibilityDelegate(this@VendorListFilterFragment))
                }

                btnClear.apply {
                    setAccessibilityDelegate(ResetAccessibilityDelegate(this@VendorListFilterFragment))
                }

                backIcon.apply {
                    contentDescription = vendorListUiProperty?.backButtonProperty?.contentDescription()
                    setAccessibilityDelegate(DismissAccessibilityDelegate(this@VendorListFilterFragment))
                }

                // Title and instructions are announced as one string joined by ". "; for example
                // "Filter" and "Use arrows" give "Filter. Use arrows". This happens only when
                // AccessibilityUtils.isFireTv returns true.
                if (context != null && AccessibilityUtils.isFireTv(context)) {
                    AccessibilityUtils.announceText(
                        context,
                        "${filterTitle.text}. ${vendorListUiProperty?.filterInstructions}"
                    )
                }

                typeHeader.apply {
                    ViewCompat.setAccessibilityHeading(this, true)
                }

                purposeHeader.apply {
                    ViewCompat.setAccessibilityHeading(this, true)
                }

                googleVendorItem.apply {
                    setAccessibilityDelegate(GoogleVendorAccessibilityDelegate(this@VendorListFilterFragment))
                }

                iabVendorItem.apply {
                    setAccessibilityDelegate(IabVendorAccessibilityDelegate(this@VendorListFilterFragment))
                }
            }
        }

        // A one-shot listener that removes itself on the first layout change of filterList. It
        // then focuses the first child row, if the list has any, replacing the initial focus on
        // the title.
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                filterList.removeOnLayoutChangeListener(this)
                if (filterList.childCount > 0) {
                    val firstChild = filterList.getChildAt(0)
                    firstChild.requestFocus()
                }
            }
        }

        filterList.addOnLayoutChangeListener(listener)
        // FilterFocusScrollListener is notified of every focus change anywhere in this view's
        // tree, not only within the list.
        view.viewTreeObserver.addOnGlobalFocusChangeListener(FilterFocusScrollListener(this))
    }
}
