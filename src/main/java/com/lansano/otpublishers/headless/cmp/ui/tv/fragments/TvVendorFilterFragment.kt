/*
 * Shows a side sheet dialog for TV with a list of SDK filter items, and passes the chosen filter
 * to the `SdkListFragment` stored in `filterListener`. `onCreate` captures the host activity and
 * `onCreateView` binds and styles the views. It also builds a `FilterListAdapter` around
 * `selectedItems` and copies that list into `savedSelection`. `onStart` sizes and places the
 * window, and `onViewCreated` sets up accessibility and focuses the first list row. Pressing D-pad
 * LEFT on Clear empties the selection, and on Apply it hands the selection to the listener and
 * dismisses. Back or the back icon re-sends `savedSelection` if Clear was used. The static
 * `uiProperties` and `filterLabels` supply text and colors, so they must be set before the view is
 * created.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.material.r
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solrotix.fantasy.articles.AccessibilityUtils
import com.solrotix.fantasy.lm.football.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogger
import com.lansano.otpublishers.headless.UI.Helper.AccessibilityHelper
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper
import com.lansano.otpublishers.headless.UI.TVUI.datautils.SdkListDataProvider
import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.SdkListUIProperty
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.FilterListAdapter

/**
 * Registered as the key and focus listener of the Apply, Clear and back-icon views, so one `onKey`
 * and one `onFocusChange` handle all three by view id.
 */
class TvVendorFilterFragment(): BottomSheetDialogFragment(), View.OnKeyListener,
    View.OnFocusChangeListener {
    var hostActivity: FragmentActivity? = null
    var filterListener: SdkListFragment? = null
    lateinit var btnApply: Button
    lateinit var filterList: RecyclerView
    lateinit var btnClear: Button
    lateinit var filterTitle: TextView
    lateinit var backIcon : ImageButton
    lateinit var purposeHeader: TextView
    var filterAdapter: FilterListAdapter? = null
    lateinit var typeHeader: TextView
    lateinit var googleVendorItem: LinearLayout
    lateinit var iabVendorItem: LinearLayout
    lateinit var typeDivider: View

    /**
     * Set to true only by Clear. While it is true, leaving through Back or the back icon re-sends
     * the saved snapshot to the listener.
     */
    var filtersChanged = false
    /**
     * Whatever list is assigned here before the view is created becomes the adapter's starting
     * selection and the content of `savedSelection`.
     */
    var selectedItems: ArrayList<String>? = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captured once; every later step reads this field rather than calling `activity` again.
        hostActivity = activity
        setStyle(STYLE_NORMAL, R.style.OTRightSlideSheetStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogShowListener(this))
        dialog.setOnKeyListener(BackKeyDismissListener(this))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Stays null when there is no host activity, so the line below falls back to the plain
        // inflater. When `shouldUseAppCompatTheme` holds, the inflater is cloned with an AppCompat
        // light theme wrapper.
        val listener: LayoutInflater? = hostActivity?.let {
            if (CmpUtils.shouldUseAppCompatTheme(it)) {
                inflater.cloneInContext(
                    ContextThemeWrapper(
                        it,
                        com.evtetec.braze.R.style.Theme_AppCompat_Light_NoActionBar
                    )
                )
            } else {
                inflater
            }
        }
        val v = (listener ?: inflater).inflate(
            R.layout.ot_tv_purpose_filter,
            container,
            false
        )
        // Without a host activity, the inflated layout is returned with no views bound, styled or
        // wired.
        if (hostActivity == null) return v

        // Initialize views
        filterTitle = v.findViewById(R.id.ot_tv_filter_title)
        filterList = v.findViewById(R.id.ot_tv_filter_list)
        btnClear = v.findViewById(R.id.ot_tv_filter_clear)
        btnApply = v.findViewById(R.id.ot_tv_filter_apply)
        // Focus starts on the title; the one-shot layout listener in `onViewCreated` later moves
        // it to the first list row.
        filterTitle.requestFocus()
        backIcon = v.findViewById(R.id.tv_vl_filter_back)
        val v1 = v.findViewById<LinearLayout>(R.id.ot_tv_filter_layout)
        v1.setBackgroundColor(r.a(0xff000000.toInt(), uiProperties?.backgroundColor))
        // Initialize vendor-specific elements
        typeHeader = v.findViewById(R.id.ot_tv_filter_type_header)
        googleVendorItem = v.findViewById(R.id.ot_tv_filter_google_vendor_item)
        iabVendorItem = v.findViewById(R.id.ot_tv_filter_iab_vendor_item)
        typeDivider = v.findViewById(R.id.ot_tv_filter_type_divider)
        purposeHeader = v.findViewById(R.id.ot_tv_filter_purpose_header)


        // Only the purpose section of this shared layout is used; the vendor-type header, both
        // vendor rows and their divider are hidden.
        typeHeader.visibility = View.GONE
        googleVendorItem.visibility = View.GONE
        iabVendorItem.visibility = View.GONE
        typeDivider.visibility = View.GONE


        purposeHeader.text = filterLabels?.purposeHeaderText
        purposeHeader.visibility = View.VISIBLE


        // Set up listeners
        btnApply.setOnKeyListener(this)
        btnClear.setOnKeyListener(this)
        btnApply.onFocusChangeListener = this
        btnClear.onFocusChangeListener = this
        backIcon.setOnKeyListener(this)
        backIcon.onFocusChangeListener = this
        val buttonProperty = uiProperties?.buttonProperty

        val pcGroupsButtonTextColor = uiProperties?.titleTextProperty?.textColor

        // Buttons and back icon get their unfocused style up front, before any focus change
        // reaches `onFocusChange`.
        KeyEventHelper.applyButtonFocusStyle(false, btnApply, buttonProperty)
        KeyEventHelper.applyButtonFocusStyle(false, btnClear, buttonProperty)
        filterTitle.text = filterLabels?.filterTitleText
        // A null or malformed color string keeps the title's own color, since this call sits outside
        // the try block below.
        filterTitle.setTextColor(r.a(filterTitle.currentTextColor, pcGroupsButtonTextColor))
        purposeHeader.setTextColor(r.a(0x0, pcGroupsButtonTextColor))
        KeyEventHelper.applyBackIconFocusStyle(false, buttonProperty, backIcon,pcGroupsButtonTextColor)



        try {
            btnClear.text = uiProperties?.clearFiltersText
            btnApply.text = filterLabels?.applyButtonProperty?.text

            // Guarantees a non-null list for the adapter and for the snapshot copied below.
            if (selectedItems == null) {
                selectedItems = ArrayList()
            }

            // The adapter is built only when `uiProperties` is set; otherwise `filterAdapter`
            // stays null and the RecyclerView gets no adapter.
            filterAdapter = uiProperties?.let { pcUiProperty ->
                val sdkList = SdkListDataProvider.getInstance().getSdkList(hostActivity)
                // With no title text color configured, rows fall back to opaque black, `#000000`.
                val buttonSelectColor = uiProperties?.titleTextProperty?.textColor ?: "#000000"


                FilterListAdapter(
                    sdkList,
                    buttonSelectColor,
                    selectedItems,
                    this,
                    pcUiProperty
                )
            }

            filterList.layoutManager = LinearLayoutManager(hostActivity)
            filterList.adapter = filterAdapter


        } catch (e: Exception) {
            ErrorLogger.log("error while populating SDK List fields",e.message, "TVVendorListFilter")
        }

        // A copy, so later replacement or changes of `selectedItems` leave the snapshot untouched;
        // Back re-sends this copy.
        savedSelection = ArrayList(selectedItems)
        return v
    }


    /**
     * Restyles whichever of the three views changed focus. The back icon is restyled only when a
     * button property exists.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val pcGroupDetailProperty =uiProperties?.buttonProperty
        if (v.id == R.id.ot_tv_filter_clear) {
            KeyEventHelper.applyButtonFocusStyle(hasFocus, btnClear, pcGroupDetailProperty)

        }
        if (v.id == R.id.ot_tv_filter_apply) {
            KeyEventHelper.applyButtonFocusStyle(hasFocus, btnApply, pcGroupDetailProperty)
        }
        if (v.id == R.id.tv_vl_filter_back) {
        val pcGroupsButtonTextColor = uiProperties?.titleTextProperty?.textColor
        pcGroupDetailProperty?.let {
            KeyEventHelper.applyBackIconFocusStyle(hasFocus, it, backIcon, pcGroupsButtonTextColor)
        }
    }
    }

    /**
     * Returns true when the event is handled, which consumes it; other keys return false and keep
     * their default handling.
     */
    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {

        if (view.id == R.id.ot_tv_filter_clear && KeyEventHelper.resolveKeyCode(
                keyCode,
                keyEvent
            ) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            // Both the adapter's selection and `selectedItems` are replaced with new empty lists
            // and the rows are redrawn. The listener is not told yet; it only hears of the change
            // through Apply or Back.
            filterAdapter?.selectedFilterItems = ArrayList()
            filterAdapter?.notifyDataSetChanged()
            selectedItems = ArrayList()
            filtersChanged = true

            // Speaks the configured filters-cleared text, or an empty string when none is set.
            hostActivity?.let { activity ->
                AccessibilityUtils.announceFragmentText(
                    activity,
                    uiProperties?.filtersClearedText ?: ""
                )
            }
            return true

        }

        if (view.id == R.id.ot_tv_filter_apply && KeyEventHelper.resolveKeyCode(
                keyCode,
                keyEvent
            ) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            // Example: a saved snapshot of [a, b] followed by Clear and then Apply sends [] to the
            // listener. Clear followed by Back would send [a, b] instead.
            filtersChanged = false

            selectedItems?.let {
                filterListener?.onFiltersApplied(it)
            }
            dismiss()

            return true
        }

        // Reacts only on key release, whichever of the three wired views has focus.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
            if (filtersChanged) {
                // Revert to the original state
                filterListener?.onFiltersApplied(savedSelection)
            }
            dismiss()
            return true
        }

        // D-pad LEFT on the back icon behaves like Back: it restores the snapshot if Clear was
        // used, then closes.
        if (view.id == R.id.tv_vl_filter_back && KeyEventHelper.resolveKeyCode(
                keyCode,
                keyEvent
            ) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            if (filtersChanged) {
                // Revert to the original state
                filterListener?.onFiltersApplied(savedSelection)
            }
            dismiss()
            return true
        }

        return false
        }

    override fun onStart() {
        super.onStart()
        dialog?.let { safeDialog ->
            safeDialog.window?.let {
                val windowParams = it.attributes
                // The sheet docks at the end edge unless `KeyEventHelper.isSlideFromStart` asks
                // for the start edge. It spans the full height with a width taken from a dimension
                // resource.
                val alignmentGravity = Gravity.END
                val slideFrom =
                    if (KeyEventHelper.isSlideFromStart) Gravity.START else alignmentGravity
                windowParams.gravity = slideFrom
                windowParams.width = resources.getDimensionPixelSize(R.dimen.ot_detail_dialog_width)
                windowParams.height = WindowManager.LayoutParams.MATCH_PARENT


                it.attributes = windowParams
                KeyEventHelper.setupDialogWindow(it)
                // The decor background is set only for a non-empty color string, after
                // `normalizeColor` prepares it for `Color.parseColor`.
                uiProperties?.backgroundColor?.let { baseColor ->
                    // Only apply a non-empty color string
                    if (baseColor.isNotEmpty()) {
                        it.decorView.setBackgroundColor(
                            Color.parseColor(
                                KeyEventHelper.normalizeColor(
                                    baseColor
                                )
                            )
                        )
                    }
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        KeyEventHelper.prepareView(hostActivity, view)
        AccessibilityHelper.setupBackButton(R.id.tv_vl_filter_back, backIcon)

// Add custom accessibility delegates for TV
        val activity = hostActivity
        val am = activity?.let { AccessibilityUtils.getEnabledAccessibilityManager(it) }
        if (activity == null || am != null) {
            // Mark headers as accessibility headings
            ViewCompat.setAccessibilityHeading(filterTitle, true)
            ViewCompat.setAccessibilityHeading(purposeHeader,true)

            // Apply, Clear and the back icon each get their own delegate, and the back icon's
            // spoken label comes from the back button property.
            btnApply.accessibilityDelegate = FilterApplyAccessibilityDelegate(this)
            btnClear.accessibilityDelegate = ClearFiltersAccessibilityDelegate(this)

            val pcUiProperties = uiProperties
            val dismissText = pcUiProperties?.backButtonProperty?.contentDescription()
            backIcon.contentDescription = dismissText
            backIcon.accessibilityDelegate = DismissAccessibilityDelegate3(this)

            // Announce initial screen state
            val currentActivity = hostActivity
            // On Fire TV, the title and the filter instructions are spoken once as "title.
            // instructions".
            if (currentActivity != null && AccessibilityUtils.isFireTv(currentActivity)) {
                val screenTitle = filterTitle.text
                val instructions = uiProperties?.filterInstructions
                AccessibilityUtils.announceText(currentActivity, "$screenTitle. $instructions")
            }

        }
        // Removes itself on the first layout pass, so it runs once; it then focuses the first row
        // if the list has any children.
        filterList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                if (filterList.childCount > 0)
                    filterList.getChildAt(0).requestFocus()
            }
        })

        // A global focus listener on the view tree is notified of every focus move within this
        // sheet.
        view.getViewTreeObserver()
            .addOnGlobalFocusChangeListener(FilterListFocusScrollListener(this))

    }

        /**
         * Static, so every instance shares these values, and each new view creation overwrites
         * `savedSelection` with its own snapshot.
         */
        companion object {
        @JvmField
        var uiProperties: PCUIProperty? = null
        @JvmField
        var filterLabels: SdkListUIProperty? = null
        @JvmField
        var savedSelection = ArrayList<String>()

    }
}
