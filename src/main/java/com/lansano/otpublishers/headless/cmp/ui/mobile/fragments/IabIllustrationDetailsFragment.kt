/*
 * Shows a bottom sheet that lists the IAB illustrations of one purpose group. Factory.create puts
 * the configuration and group JSON on the new instance and the PCData in a companion field shared
 * by all instances. setUpIabListener must supply the SDK before onCreate runs, or the sheet closes
 * itself. onCreateView picks a preference store to read the saved vendor data JSON, builds
 * illustration UI properties from it, then inflates the layout, applies colors and text styles,
 * and fills the RecyclerView with an IabIllustrationAdapter built from the group's
 * "iabIllustrations" array. The back button dismisses the sheet through onClick.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solrotix.fantasy.lm.football.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogger
import com.lansano.otpublishers.headless.Internal.JsonUtils2
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.CmpUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.OttUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceSource
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper
import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.UIPropertyDefaults
import com.lansano.otpublishers.headless.UI.UIProperty.VendorListUiProperty
import com.lansano.otpublishers.headless.UI.UIProperty.backButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.backgroundColor
import com.lansano.otpublishers.headless.UI.UIProperty.detailsSummaryDescriptionTextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.purposeItemTextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.summaryTitleTextProperty
import com.lansano.otpublishers.headless.UI.mobiledatautils.UIUtils
import com.lansano.otpublishers.headless.cmp.OTCmpUtils
import com.lansano.otpublishers.headless.cmp.VendorUIFactory
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.IabIllustrationAdapter
import com.evtetec.api.commerce.model.ParcelIteratorFactory

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Registers itself as the click listener of the back arrow, so onClick receives only that view.
 */
class IabIllustrationDetailsFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var vdLinearLyt: LinearLayout
    private lateinit var iabIllustrationTitle: TextView
    private lateinit var iabIllustrationGroupName: TextView
    private lateinit var vendorDetailHeader: RelativeLayout
    private lateinit var vendorDetailContent: RelativeLayout
    private lateinit var illustrationDetails: RecyclerView
    private lateinit var illustrationDetailBack: ImageView
    /**
     * Handed to BottomSheetHelper.updateBottomSheetLayout on configuration changes; as a lateinit
     * it must be assigned before that call reads it.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Assigned only when saved vendor data exists, and read only inside the block that needs
     * vendorUIProperty to be non-null, which is set on that same path.
     */
    private lateinit var pcUIProperty: PCUIProperty

    private var otConfiguration: OTConfiguration? = null
    private var otPublishersSdk: OTPublishersHeadlessSDK? = null
    internal var uiHelper: BottomSheetHelper? = null
    private var context: Context? = null
    /**
     * Caches the detail text color for the adapter; when it stays null the adapter gets "#000000".
     */
    private var detailsTextColor: String? = null
    /**
     * Stays null when no vendor data is saved, and then no container colors, back-button style,
     * title styles or adapter are applied.
     */
    private var vendorUIProperty: VendorListUiProperty? = null
    /**
     * Supplies the group name and the "iabIllustrations" array; it is set only by Factory.create
     * and is not saved in the arguments bundle.
     */
    private var groupJson: JSONObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the fields set by Factory.create and setUpIabListener across configuration
        // changes, since none of them are in the arguments bundle.
        retainInstance = true
        // Without the SDK (setUpIabListener) the sheet dismisses itself as soon as it is created.
        if (otPublishersSdk == null) {
            dismiss()
        }
        // Runs even after dismiss has been called above, because dismiss does not return from
        // onCreate.
        UIUtils.attachToActivity(this, activity, TAG)
    }

    override fun onCreateDialog(saveInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(saveInstanceState)
        // The show listener is given this fragment rather than the dialog alone.
        bottomSheetDialog.setOnShowListener(PurposeDetailShowListener(this))
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        context = getContext()
        // This theme resource id feeds both UIPropertyDefaults and VendorUIFactory below, so
        // defaults and parsed vendor properties share one theme.
        val resourceId = BottomSheetHelper.getThemeMode(requireContext(), otConfiguration)
        val view: View

        val preferenceContext = requireContext()
        // This file is opened whatever the value of useDefaultUserPrefs; it supplies the active
        // profile id and is the fallback store.
        val defaultPreferences = preferenceContext.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        // The multi-profile flag is read from the default-user store, and which store that is
        // depends on OTCmpUtils.useDefaultUserPrefs.
        val isMultiProfileEnabled = ParcelIteratorFactory.readBoolean(
            (if (OTCmpUtils.useDefaultUserPrefs) PreferenceSource(
                0,
                preferenceContext,
                ".OT_CMP_DEFAULT_USER"
            ) else PreferenceSource(0, preferenceContext, "OTT_DEFAULT_USER")).getPreferences(),
            false,
            "OT_ENABLE_MULTI_PROFILE"
        )
        // With multiple profiles enabled, the active profile's preferences hold the vendor data
        val storageUserAccess: SharedPreferences = when {
            // Example: useDefaultUserPrefs true with multi-profile on gives CmpUserPreferences for
            // the active profile, useDefaultUserPrefs false with multi-profile on gives
            // OttUserPreferences, and multi-profile off uses the default file directly.
            OTCmpUtils.useDefaultUserPrefs && isMultiProfileEnabled -> {
                // A missing active profile id is read as an empty string and passed on as is.
                val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
                CmpUserPreferences(
                    preferenceContext,
                    activeProfileId,
                    defaultPreferences
                )
            }
            isMultiProfileEnabled -> OttUserPreferences(
                preferenceContext,
                defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", ""),
                defaultPreferences
            )
            else -> defaultPreferences
        }

        // A missing key reads as an empty string, so the whole parsing block below is skipped.
        val vendorDaoData = storageUserAccess.getString("OT_CMP_VENDOR_DATA", "")

        if (!vendorDaoData.isNullOrEmpty()) {
            // Malformed saved JSON throws JSONException here, outside the try block further down,
            // so it leaves onCreateView.
            val vendorDataObject = JSONObject(vendorDaoData)
            val uiDefaults = UIPropertyDefaults(requireContext(), resourceId)
            val pcUIDefaultProperty = uiDefaults.n()
            val vendorUIFactory = VendorUIFactory(context, resourceId)
            // Needs the companion pcData set by Factory.create; the parsed result is written into
            // that shared object, where later code reads it back.
            pcData!!.illustrationProperty =
                vendorUIFactory.parseVendorListUi(vendorDataObject, true, pcData!!)

            // Merge the parsed properties with the default vendor list properties
            pcData!!.illustrationProperty = com.google.gson.internal.c.f(
                pcUIDefaultProperty,
                pcData!!.illustrationProperty,
                uiDefaults.g()
            )

            // The merged properties drive the container colors, the back-button style and the
            // adapter below.
            vendorUIProperty = pcData!!.illustrationProperty
            if (pcData != null) {
                pcUIProperty = pcData!!.pcUIProperty
            }
        }

        // Inflated through BottomSheetHelper rather than the bare inflater, so the view is built
        // with the helper's context handling.
        view = BottomSheetHelper.inflateLayout(requireContext(), inflater, container, R.layout.ot_iab_illustrations_details_fragment)


        iabIllustrationTitle = view.findViewById(R.id.iab_illustration_title)
        iabIllustrationGroupName = view.findViewById(R.id.iab_group_name)
        vendorDetailHeader = view.findViewById(R.id.iab_illustration_detail_header)
        vendorDetailContent = view.findViewById(R.id.iab_illustration_detail_RL)
        illustrationDetailBack = view.findViewById(R.id.iab_illustration_detail_back)
        vdLinearLyt = view.findViewById(R.id.iab_illustration_linearLyt)
        illustrationDetails = view.findViewById(R.id.iab_illustration_details_list)

        // Check RTL
        pcData?.let {
            // Applied to the root view, so the header and list inherit the direction.
            if (it.useRTL) view.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }

        // Set before applyTextStyle is called, so fonts are applied there; onConfigurationChanged
        // also tests it before resizing the sheet.
        uiHelper = BottomSheetHelper()
        try {
            // Apply UI properties if available
            val vendorProperty = vendorUIProperty
            if (vendorProperty != null) {
                val detailsTextProperty = vendorProperty.detailsSummaryDescriptionTextProperty
                if (detailsTextProperty.textColor != null) {
                    // Cache the color for later use
                    detailsTextColor = detailsTextProperty.textColor
                }
                // One background color is applied to the content area, the header and the inner
                // linear layout, so all three match.
                val backgroundColor = vendorProperty.backgroundColor
                if (backgroundColor != null) {
                    vendorDetailContent.setBackgroundColor(
                        Color.parseColor(backgroundColor)
                    )
                    vendorDetailHeader.setBackgroundColor(
                        Color.parseColor(backgroundColor)
                    )
                    vdLinearLyt.setBackgroundColor(
                        Color.parseColor(backgroundColor)
                    )
                }

                val backButtonProperty = vendorProperty.backButtonProperty
                if (backButtonProperty != null) {
                    if (backButtonProperty.color != null) {
                        illustrationDetailBack.setColorFilter(
                            Color.parseColor(backButtonProperty.color)
                        )
                    }
                    // The content description is set even when no back-button color is configured.
                    illustrationDetailBack.contentDescription = backButtonProperty.contentDescription()
                }

                // The title and group-name styles come from the preference-center properties, not
                // from the vendor list properties.
                val summaryTitle = pcUIProperty.summaryTitleTextProperty
                val purposeItemProperty = pcUIProperty.purposeItemTextProperty

                // Apply text styles
                applyTextStyle(iabIllustrationTitle, summaryTitle)
                applyTextStyle(
                    iabIllustrationGroupName,
                    purposeItemProperty
                )
            }
        } catch (e: JSONException) {
            ErrorLogger.logError(
                "Error while applying styles to Illustration details, err : ",
                e.message,
                "OneTrust"
            )
        }
        // Without group JSON the title, group name and list stay empty, but the back button is
        // still wired below.
        if (groupJson != null) {
            // optString yields an empty string when "groupName" is absent.
            val groupName = groupJson!!.optString("groupName")
            iabIllustrationGroupName.text = groupName
            ViewCompat.setAccessibilityHeading(
                iabIllustrationGroupName,
                true
            )
            // Stays null when the group has no "iabIllustrations" key.
            var illustrationsArray: JSONArray? = null
            if (groupJson!!.has("iabIllustrations")) {
                illustrationsArray = groupJson!!.getJSONArray("iabIllustrations")
            }
            // Set the title text
            if (pcData != null) {
                val titleText = pcData!!.illustrationsTitleText
                if (titleText != null) {
                    iabIllustrationTitle.text = titleText
                    ViewCompat.setAccessibilityHeading(
                        iabIllustrationTitle,
                        true
                    )
                }
            }
            // The list is built when JsonUtils2.isEmpty reports illustrations, or when showOTLogo
            // is set; for example, a group with no illustrations but showOTLogo true gets an
            // adapter over an empty array.
            if (!JsonUtils2.isEmpty(illustrationsArray)
                || pcData != null && pcData!!.showOTLogo
            ) {
                // The adapter needs a non-null array, so a missing key becomes an empty one.
                if (illustrationsArray == null) {
                    illustrationsArray = JSONArray()
                }
                // The adapter is attached only when vendor data was loaded; otherwise the
                // RecyclerView keeps no layout manager or adapter.
                if (context != null && vendorUIProperty != null && pcData != null) {
                    illustrationDetails.layoutManager = LinearLayoutManager(context)
                    // Illustration text color
                    val detailsTextColor = detailsTextColor ?: "#000000"
                    illustrationDetails.adapter = IabIllustrationAdapter(
                        context!!, illustrationsArray,
                        detailsTextColor, vendorUIProperty, otConfiguration, vendorUIProperty!!, pcData!!
                    )
                }
            }
        }
        // Routes back-arrow clicks to onClick.
        illustrationDetailBack.setOnClickListener(this)

        return view
    }

    /**
     * Silences the lint constant check for the alignment value passed to
     * BottomSheetHelper.setTextAlignment.
     */
    @SuppressLint("WrongConstant")
    private fun applyTextStyle(textView: TextView?, textProperty: TextProperty) {
        if (textView != null) {
            val textColor =
                if (textProperty.textColor != null && textProperty.textColor.isNotEmpty()) textProperty.textColor else null
            // The remaining styles are applied only when a text color is set

            if (textColor != null) {
                textView.setTextColor(Color.parseColor(textColor))
                BottomSheetHelper.setTextAlignment(textView, textProperty.textAlignment)
                // An empty or null font size leaves the inflated size in place; a non-numeric
                // value makes toFloat throw NumberFormatException.
                val textSize = if (textProperty.fontProperty.fontSize != null && textProperty.fontProperty.fontSize.isNotEmpty()) {
                    textProperty.fontProperty.fontSize
                } else {
                    null
                }

                if (textSize != null) {
                    textView.textSize = textSize.toFloat()
                }
                // uiHelper is set in onCreateView before this is called, so the font is applied on
                // that path.
                if (uiHelper != null) {
                    BottomSheetHelper.setTextFont(
                        textView, textProperty.fontProperty, otConfiguration
                    )
                }
            }
        }
    }

    override fun onClick(view: View) {
        // Only the back arrow is registered with this listener, and it closes the sheet.
        if (view.id == R.id.iab_illustration_detail_back) {
            dismiss()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // uiHelper is non-null only after onCreateView, so changes before the view exists skip the
        // resize.
        if (uiHelper != null) {
            BottomSheetHelper.updateBottomSheetLayout(
                activity, bottomSheetDialog
            )
        }
    }

    /**
     * Must be called before onCreate; a null SDK here makes the sheet dismiss itself.
     */
    fun setUpIabListener(otPublishersSdk: OTPublishersHeadlessSDK?) {
        this.otPublishersSdk = otPublishersSdk
    }

    /**
     * The arguments bundle carries only TAG under the key "string"; the configuration and group
     * JSON live in fields, and pcData goes into the shared companion, so the latest create call
     * decides what every instance reads.
     */
    object Factory {
        @JvmStatic
        fun create(
            otConfiguration: OTConfiguration?,
            groupJSON: JSONObject,
            pcData: PCData,
        ): IabIllustrationDetailsFragment {
            val iabIllustrationDetailsFragment = IabIllustrationDetailsFragment()
            iabIllustrationDetailsFragment.arguments =
                bundleOf("string" to TAG)
            iabIllustrationDetailsFragment.otConfiguration = otConfiguration
            iabIllustrationDetailsFragment.groupJson = groupJSON
            IabIllustrationDetailsFragment.pcData = pcData
            return iabIllustrationDetailsFragment
        }
    }

    companion object {
        @JvmField
        var pcData: PCData? = null

        /**
         * Stored in the arguments by Factory.create and passed to UIUtils.attachToActivity in
         * onCreate.
         */
        const val TAG = "OT_IAB_ILLUSTRATION_DETAILS_TAG"
    }
}
