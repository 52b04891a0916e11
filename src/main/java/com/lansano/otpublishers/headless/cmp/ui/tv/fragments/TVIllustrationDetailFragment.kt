/*
 * Bottom sheet dialog for TV that shows a group's name and its list of IAB illustrations, styled
 * from PCData. A caller sets groupObject and uiSettings before the view is created. The order of
 * calls is: onCreate picks the slide-in style, onCreateDialog attaches show and key listeners,
 * onCreateView inflates the layout and calls populateViews, onStart places the window against the
 * start or end edge with a fixed width and full height, and onViewCreated adjusts accessibility.
 * Focus changes restyle the back button, and clicks on it go to a DismissClickListener.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solrotix.fantasy.lm.football.R
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.Internal.JsonUtils2
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogger
import com.lansano.otpublishers.headless.Internal.Helper.LayoutDirectionUtils
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper
import com.lansano.otpublishers.headless.UI.Helper.KeyEventHelper
import com.lansano.otpublishers.headless.UI.Helper.AccessibilityHelper
import com.lansano.otpublishers.headless.UI.Helper.ThemedInflaterHelper
import com.lansano.otpublishers.headless.UI.TVUI.adapter.IllustrationListAdapter
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.summaryTitleTextProperty
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Detail fragment that shows the illustrations of a group.
 */
class TVIllustrationDetailFragment : com.google.android.material.bottomsheet.BottomSheetDialogFragment(),
    com.lansano.otpublishers.headless.UI.TVUI.adapter.TVListAdapter.ItemListener, View.OnFocusChangeListener {

    /**
     * Supplies "groupName" for the description text and the optional "iabIllustrations" array;
     * populateViews reads it, so it must be set before onCreateView.
     */
    var groupObject: JSONObject? = null

    lateinit var tvCategoryName: TextView
    lateinit var tvCategoryDesc: TextView
    lateinit var subGrpList: RecyclerView
    lateinit var grpDetailLyt: LinearLayout
    lateinit var subGrpBack: ImageButton

    /**
     * While this is null, populateViews skips the title, the back button and the styling, and
     * never shows illustrations. onFocusChange and the window background in onStart are skipped as
     * well.
     */
    var uiSettings: PCData? = null

    /**
     * Builds an IllustrationListAdapter from the given array and attaches it to subGrpList. Only a
     * null description color falls back to "#E8E8E8"; an empty string is passed on as it is.
     */
    fun showIllustrations(iabIllustrationsArray: JSONArray) {
        uiSettings?.let { uiSettings ->
            val buttonColor = uiSettings.pcUIProperty.descriptionTextProperty.textColor
            tvCategoryDesc.setTextColor(androidx.compose.material.r.a(-7829368, buttonColor))
            val adapter = IllustrationListAdapter(
                requireContext(),
                buttonColor ?: "#E8E8E8",
                iabIllustrationsArray
            )
            subGrpList.adapter = adapter
        }
    }

    /**
     * Called from onCreateView once the views are bound. It fills in and styles the title,
     * description and back button, then shows the illustrations if the group has a non-empty
     * "iabIllustrations" array.
     */
    fun populateViews() {
        uiSettings?.let { uiSettings ->
            BottomSheetHelper.setText(
                requireContext(),
                tvCategoryName,
                uiSettings.illustrationsTitleText
            )
            // The text is aligned to the view start only when LayoutDirectionUtils says to;
            // otherwise the layout's alignment stays.
            if (LayoutDirectionUtils.alignToViewStart(requireContext())) {
                tvCategoryName.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            }
            androidx.core.view.ViewCompat.setAccessibilityHeading(tvCategoryName, true)

            groupObject?.let { groupObject ->
                BottomSheetHelper.setText(
                    requireContext(),
                    tvCategoryDesc,
                    groupObject.optString("groupName")
                )
                if (LayoutDirectionUtils.alignToViewStart(requireContext())) {
                    tvCategoryDesc.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                }
                androidx.core.view.ViewCompat.setAccessibilityHeading(tvCategoryDesc, true)
            }
        }

        uiSettings?.let {
            // The back button is shown, with its content description, only when uiSettings is
            // present.
            subGrpBack.visibility = View.VISIBLE
            subGrpBack.contentDescription = it.pcUIProperty.backButtonDescriptionProperty.text
        }

        // Apply text sizes, colors and back button styling
        uiSettings?.let { uiSettings ->
            val buttonColor =
                if (uiSettings.pcUIProperty.descriptionTextProperty.textColor.isNullOrEmpty()) "#E8E8E8" else uiSettings.pcUIProperty.descriptionTextProperty.textColor
            val titlePCTV = uiSettings.pcUIProperty.summaryTitleTextProperty
            val questionPCTV = uiSettings.pcUIProperty.purposeTitleTextProperty
            // A size is applied only if CmpUtils says it is not empty; the TextView textSize
            // setter takes scaled sp, so "14" gives 14sp.
            titlePCTV.fontProperty.fontSize
                ?.takeIf { !CmpUtils.isEmptyValue(it) }
                ?.let { tvCategoryName.textSize = it.toFloat() }
            questionPCTV.fontProperty.fontSize
                ?.takeIf { !CmpUtils.isEmptyValue(it) }
                ?.let { tvCategoryDesc.textSize = it.toFloat() }

            // The title color comes from the summary title property, otherwise from buttonColor.
            // For example, an empty title color and a null description color give "#E8E8E8".
            // Color.parseColor throws IllegalArgumentException on a malformed string.
            tvCategoryName.setTextColor(
                Color.parseColor(
                    titlePCTV.textColor.takeIf { !CmpUtils.isEmptyValue(it) } ?: buttonColor
                )
            )
            tvCategoryDesc.setTextColor(
                Color.parseColor(
                    questionPCTV.textColor.takeIf { !CmpUtils.isEmptyValue(it) } ?: buttonColor
                )
            )
            grpDetailLyt.setBackgroundColor(
                androidx.compose.material.r.a(
                    -7829368,
                    uiSettings.pcUIProperty.backgroundColor
                )
            )
            val closeNowColor =
                if (uiSettings.pcUIProperty.descriptionTextProperty.textColor.isNullOrEmpty()) "#E8E8E8" else uiSettings.pcUIProperty.descriptionTextProperty.textColor
            val backButtonProperty: ButtonProperty = uiSettings.pcUIProperty.backButtonProperty
            // False gives the unfocused style at start; onFocusChange restyles the button later
            // with the same color fallback.
            KeyEventHelper.updateBackButtonStyle(false, backButtonProperty, subGrpBack, closeNowColor)
        }

        subGrpBack.nextFocusDownId = R.id.tv_category_desc

        groupObject?.let { groupObj ->
            if (groupObj.has("iabIllustrations")) {
                try {
                    // An empty array becomes null, so showIllustrations is skipped. getJSONArray
                    // throws JSONException when the value is not an array, and that is caught and
                    // logged below.
                    val iabIllustrationsArray = groupObj.getJSONArray("iabIllustrations")
                        .takeUnless { JsonUtils2.isEmptyArray(it) }
                    iabIllustrationsArray?.let { iabIllustrationsArray ->
                        showIllustrations(iabIllustrationsArray)
                    }
                } catch (e: JSONException) {
                    ErrorLogger.logError("Error parsing iab illustrations: ", e.message, "TVIllustration")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created in onCreateDialog, which is why it sits
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.OTRightSlideSheetStyle)
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Both listeners get this fragment, so they can reach its state once the dialog is shown
        // and keys arrive.
        dialog.setOnShowListener(BottomSheetShowListener(this))
        dialog.setOnKeyListener(BottomSheetKeyListener(this))

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Uses the AppCompat Light NoActionBar themed inflater only when a context exists and
        // CmpUtils.needsAppCompatTheme says so. The plain inflater is used otherwise, and also
        // when the themed path yields null.
        var view: View? = if (context != null) {
            if (CmpUtils.needsAppCompatTheme(requireContext())) {
                context?.let { val inflaterContext = ThemedInflaterHelper.getOTView(it, com.evtetec.braze.R.style.Theme_AppCompat_Light_NoActionBar, inflater)
                    inflaterContext.inflate(
                        R.layout.ot_pc_illustration_detail_tv,
                        container,
                        false
                    )}
            } else {
                inflater.inflate(R.layout.ot_pc_illustration_detail_tv, container, false)
            }
                ?: inflater.inflate(R.layout.ot_pc_illustration_detail_tv, container, false)
        } else {
            inflater.inflate(R.layout.ot_pc_illustration_detail_tv, container, false)
        }

        // These bindings must come before populateViews, which uses the lateinit fields and would
        // throw UninitializedPropertyAccessException without them.
        tvCategoryName = view!!.findViewById(R.id.tv_category_title)
        tvCategoryDesc = view!!.findViewById(R.id.subgroup_list_title)
        subGrpList = view!!.findViewById(R.id.tv_subgroup_list)
        grpDetailLyt = view!!.findViewById(R.id.tv_grp_detail_lyt)
        subGrpBack = view!!.findViewById(R.id.tv_illustration_sub_grp_back)

        subGrpList.setHasFixedSize(true)
        // The list is laid out vertically, one illustration after another.
        subGrpList.layoutManager = LinearLayoutManager(activity)

        subGrpBack.setOnFocusChangeListener(this)

        subGrpBack.setOnClickListener(DismissClickListener(this))
        // The view is populated here, before onViewCreated, so groupObject and uiSettings already
        // have to be set.
        populateViews()
        return view
    }

    /**
     * Item selection has no effect in this fragment.
     */
    override fun onItemSelected() {
    }

    /**
     * Only the back button is handled: its style is switched between the focused and unfocused
     * looks with the same color fallback as populateViews.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            R.id.tv_illustration_sub_grp_back -> {
                uiSettings?.let { uiSettings ->
                    val buttonColor =
                        if (uiSettings.pcUIProperty.descriptionTextProperty.textColor.isNullOrEmpty()) "#E8E8E8" else uiSettings.pcUIProperty.descriptionTextProperty.textColor
                    val closeProperty: ButtonProperty = uiSettings.pcUIProperty.backButtonProperty
                    KeyEventHelper.updateBackButtonStyle(hasFocus, closeProperty, subGrpBack, buttonColor)
                }
            }
        }
    }

    /**
     * Slide and page change callbacks are no-ops here.
     */
    override fun onSlideChanged(previous: Int, isEnabled: Boolean, isReversed: Boolean) {
    }

    override fun onPageChanged(pageType: Int) {
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            // KeyEventHelper.alignDialogToStart picks the left or right edge, so the sheet hugs
            // the start edge or, by default, the end edge.
            layoutParams.gravity = if (KeyEventHelper.alignDialogToStart) {
                Gravity.START
            } else {
                Gravity.END
            }

            // The width is a fixed dimension and the height fills the screen, which gives a
            // full-height side panel.
            layoutParams.width = resources.getDimensionPixelSize(R.dimen.ot_detail_dialog_width)

            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
            KeyEventHelper.setupDialogWindow(window)

            uiSettings?.let { uiSettings ->
                val backgoundColor = uiSettings.pcUIProperty.backgroundColor
                // With no background color, the window keeps its theme background.
                if (!backgoundColor.isNullOrEmpty()) {
                    window.decorView.setBackgroundColor(
                        Color.parseColor(KeyEventHelper.normalizeColor(backgoundColor))
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KeyEventHelper.prepareView(context, view)
        AccessibilityHelper.setupAccessibility(
            R.id.tv_illustration_sub_grp_back,
            subGrpBack
        )


        // The system accessibility manager is queried directly so the description stays
        // unfocusable when no accessibility service is on.
        val context: Context = requireContext()
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (accessibilityManager.isEnabled) {
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            // Both conditions must hold, a television UI mode and a manufacturer equal to "Amazon"
            // in any case; on every other device focusability is left unchanged.
            if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION && Build.MANUFACTURER.equals("Amazon", ignoreCase = true)) {
                // Amazon TV devices: make the description focusable for the screen reader
                tvCategoryDesc.isFocusable = true
                tvCategoryDesc.isFocusableInTouchMode = true
            }
        }

    }
}
