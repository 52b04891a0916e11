/*
 * Shows a consent preference center in a bottom sheet. It binds the layout's views, reads the
 * stored preference-center JSON (fetching it first through CmpApiClient when a fetch is required),
 * parses it into UI properties and styles every header, link, button, divider and the logo from
 * them. A PreferenceListAdapter built from the active user's stored purpose groups fills the list,
 * and onItemsChanged reloads those groups into the same adapter. One onClick serves every
 * clickable view: the three consent buttons save consent and dismiss, the close controls reset
 * pending consent, and the list links open the vendor and SDK dialogs created during rendering.
 * Views must be bound in onCreateView and rendered from onViewCreated before clicks or list
 * callbacks do anything.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.api.commerce.model.ParcelIteratorFactory
import com.solrotix.fantasy.lm.football.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.CmpUtils as CommonUtils
import com.lansano.otpublishers.headless.Internal.Event.EventDispatcher
import com.lansano.otpublishers.headless.Internal.Event.UIEvent
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogger as ErrorLogHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Network.OfflineDataHelper
import com.lansano.otpublishers.headless.Internal.Preferences.CmpUserPreferences as CmpProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceSource as OTSharedPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.OttUserPreferences as ProfilePreferences
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.lansano.otpublishers.headless.UI.FragmentEventListener
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper as OTFragmentUtils
import com.lansano.otpublishers.headless.UI.Helper.TextColorHelper
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.LinkStyleProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PreferenceCenterUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.adapter.ItemsChangedListener
import com.lansano.otpublishers.headless.UI.extensions.ImageViewExtensions
import com.lansano.otpublishers.headless.UI.fragment.ConsentFragmentHost
import com.lansano.otpublishers.headless.UI.fragment.PreferenceCenterCloseListener
import com.lansano.otpublishers.headless.UI.fragment.SdkListFragment
import com.lansano.otpublishers.headless.UI.mobiledatautils.UIUtils
import com.lansano.otpublishers.headless.cmp.OTCmpUtils as CmpManager
import com.lansano.otpublishers.headless.cmp.PcDataParser
import com.lansano.otpublishers.headless.cmp.api.CmpApiClient
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PreferenceCenterData
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.PreferenceListAdapter

import java.net.MalformedURLException
import java.net.URL

import org.json.JSONArray
import org.json.JSONObject

/**
 * As a View.OnClickListener, this class gets every click routed to one onClick. As a
 * FragmentEventListener, the vendor and SDK list fragments report back to it. As an
 * ItemsChangedListener, the preference list adapter asks it to reload groups.
 */
class PreferenceCenterFragment : BottomSheetDialogFragment(), View.OnClickListener, FragmentEventListener, ItemsChangedListener {
    /**
     * Every lateinit view below is bound only in onCreateView. Reading one before that, or after
     * onCreateView returned early because there was no context or no inflated layout, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var acceptButtonTopDivider: View
    lateinit var btnAllowAll: Button
    lateinit var btnConfirmChoices: Button
    lateinit var btnRejectAll: Button
    lateinit var bottomSheetDialog: BottomSheetDialog
    lateinit var closePrefCenter: ImageView
    lateinit var closeTextButtonView: Button
    lateinit var closeTextView: TextView
    lateinit var cookiePolicyLink: TextView
    lateinit var copyDsID: ImageView
    lateinit var dsId: TextView
    lateinit var dsIdDescription: TextView
    lateinit var dsIdDivider: View
    lateinit var dsIdTitle: TextView
    lateinit var footerLayout: LinearLayout
    lateinit var mainInfoText: TextView
    lateinit var mainText: TextView
    lateinit var navDivider: View
    lateinit var otPoweredByLogo: TextView
    lateinit var pcLogo: ImageView
    lateinit var preferenceCenter: RelativeLayout
    lateinit var preferenceCenterPreferencesText: TextView
    lateinit var preferenceListTitleTopDivider: View
    lateinit var preferenceListTopDivider: View
    lateinit var progressBar: LinearLayout
    lateinit var recyclerView: RecyclerView
    lateinit var showSdkList: TextView
    lateinit var showVendorsList: TextView
    lateinit var timeStamp: TextView
    lateinit var timeStampTitle: TextView
    lateinit var topButtonLyt: LinearLayout
    lateinit var vendorListLinkLineBreak: View
    lateinit var vendorListTopDivider: View
    lateinit var vendorSdkListSectionLineBreak: View
    lateinit var vendorSdkListSectionTitle: TextView
    /**
     * Captured in onCreateView. While it is null, onViewCreated renders nothing and the SDK-list
     * click leaves the group id list out of its arguments.
     */
    var fragmentContext: Context? = null
    /**
     * Created with the fragment and cleared in onDestroy. The same dispatcher goes to
     * OTFragmentUtils.sendEvent, to the vendor list host and to the list adapter, so they all
     * report through it.
     */
    var eventHelper: EventDispatcher? = EventDispatcher()
    /**
     * Filled in pcSetup from the parsed UI property's link style. TextStyler.applyUnderline reads
     * it for the policy link and the text close control.
     */
    var linkProperty: LinkStyleProperty? = null
    /**
     * When set, dismissAndNotify hands it the event type instead of sending the close interaction
     * event itself.
     */
    var listener: PreferenceCenterCloseListener? = null
    var otConfiguration: OTConfiguration? = null
    /**
     * Starts as an empty object and is replaced by the parsed stored data in pcSetup. pcSetup then
     * assigns it to the class-level PreferenceListAdapter.pcData.
     */
    var pcDataJson: JSONObject = JSONObject()
    /**
     * Assigned only in pcSetup after the stored data proved non-empty. The adapter built later in
     * the same method is the only reader here, so it is always set before use.
     */
    lateinit var pcDataObj: PreferenceCenterData
    /**
     * Null until pcSetup parses data. Clicks read it null-safely, so before rendering the policy
     * link does nothing and the copy toast has no configured text.
     */
    var pcProperty: PreferenceCenterUIProperty? = null
    var sdk: OTPublishersHeadlessSDK? = null
    var sdkListFragment: SdkListFragment? = null
    /**
     * Resolved from the context and otConfiguration at the start of pcSetup and handed to
     * PcDataParser.
     */
    var themeMode: Int = 0
    /**
     * Created in onCreateView. Its being non-null gates event sending, text setting and font
     * setting even though the helpers are called statically, so before the view exists those steps
     * are skipped.
     */
    var uiHelper: OTFragmentUtils? = null
    /**
     * Replaced with a fresh host by renderPreferenceCenter and by fragment event 3. The
     * view_all_vendors click shows whatever instance is stored here at that moment.
     */
    var vendorListFragment: ConsentFragmentHost? = null

    /**
     * Dismisses first, then reports. A set listener always gets eventType. With no listener, the
     * close interaction is sent only when sendCloseEvent is true. For example, a close click
     * passes (2, true) and sends "Preference Center - Close" when no listener is set. The consent
     * buttons pass (1, false) and send nothing here, having sent their own interaction already.
     */
    fun dismissAndNotify(eventType: Int, sendCloseEvent: Boolean) {
        dismiss()
        val closeListener = listener
        if (closeListener != null) {
            closeListener.onPreferenceCenterClosed(eventType)
        } else if (sendCloseEvent) {
            sendInteractionEvent("Preference Center - Close")
        }
    }

    /**
     * Copies text and the configured int visibility straight onto the button; the WrongConstant
     * suppression covers that assignment. Colour, size and font are applied only when configured.
     * applyButtonStyle runs last with the property's background and border colours.
     */
    @SuppressLint("WrongConstant")
    fun setButtonProperty(buttonProperty: ButtonProperty, button: Button) {
        button.text = buttonProperty.text
        button.visibility = buttonProperty.visibility
        val textColor = buttonProperty.textColor
        // An empty or null textColor leaves the button's current colour unchanged.
        if (!textColor.isNullOrEmpty()) {
            button.setTextColor(androidx.compose.material.r.a(-7829368, buttonProperty.textColor))
        }
        // A non-empty configured font size becomes the text size in the TextView's default unit,
        // with 16 used if the parsed value comes back null.
        if (!CommonUtils.isNullOrEmpty(buttonProperty.fontProperty.fontSize)) {
            button.textSize = buttonProperty.fontProperty.fontSize?.toFloat() ?: 16.0f
        }
        if (uiHelper != null) {
            OTFragmentUtils.setButtonFont(button, buttonProperty.fontProperty, otConfiguration)
        }
        OTFragmentUtils.applyButtonStyle(requireContext(), button, buttonProperty, buttonProperty.backgroundColor, buttonProperty.borderColor)
    }

    /**
     * Picks the text property by comparing the passed view with the bound fields, so only the five
     * known views are styled and any other view changes nothing but the copy icon's description.
     */
    fun setDsIdViewProperty(property: PreferenceCenterUIProperty, view: TextView) {
        if (view == dsIdTitle) {
            val textProperty = property.dsIdTitleTextProperty
            setTextProperty(view, textProperty)
        } else if (view == dsIdDescription) {
            val textProperty = property.dsIdDescriptionTextProperty
            setTextProperty(view, textProperty)
        } else if (view == dsId) {
            val textProperty = property.dsIdTextProperty
            setTextProperty(view, textProperty)
            // This runs after setTextProperty, so the active profile from the SDK replaces any
            // configured text. A null SDK leaves the id empty. If the configured text was empty,
            // setTextProperty has already hidden the view, and it stays hidden.
            dsId.text = sdk?.getCurrentActiveProfile()
        } else if (view == timeStampTitle) {
            val textProperty = property.timeStampTitleTextProperty
            setTextProperty(view, textProperty)
        } else if (view == timeStamp) {
            val textProperty = property.timeStampTextProperty
            setTextProperty(view, textProperty)
        }
        // Set on every call whichever view was passed. Because pcSetup always calls this for the
        // two timestamp views, the copy icon gets its description even when the data-subject id
        // section is hidden.
        copyDsID.contentDescription = property.copyDsIdProperty.contentDescription()
    }

    /**
     * Builds UIEvent(17) carrying the interaction name. Nothing is sent while uiHelper is null,
     * which covers calls before onCreateView or after it ran without a context.
     */
    fun sendInteractionEvent(interactionName: String) {
        val event = UIEvent(17)
        event.interactionName = interactionName
        if (uiHelper != null) {
            OTFragmentUtils.sendEvent(event, eventHelper)
        }
    }

    // Picks the active profile's preferences when multi-profile is enabled, otherwise the given ones.
    private fun resolveUserPreferences(ctx: Context, sharedPreferences: SharedPreferences, cmpMode: Boolean): SharedPreferences {
        // Every caller in this class passes CmpManager.useDefaultUserPrefs as cmpMode, so the two
        // selectors agree on those paths.
        var resolvedPreferences = sharedPreferences
        var profilePreferences: SharedPreferences? = null
        var cmpProfilePreferences: SharedPreferences? = null
        val multiProfile: Boolean
        // In cmp mode the OT_ENABLE_MULTI_PROFILE flag, defaulting to false, is read from the
        // ".OT_CMP_DEFAULT_USER" store. When it is true, the active profile id from the passed
        // preferences selects a CmpProfilePreferences store.
        if (cmpMode && ParcelIteratorFactory.getBooleanPreference((if (cmpMode) OTSharedPreferences(0, ctx, ".OT_CMP_DEFAULT_USER") else OTSharedPreferences(0, ctx, "OTT_DEFAULT_USER")).getPreferences(), java.lang.Boolean.FALSE, "OT_ENABLE_MULTI_PROFILE")) {
            // A missing id is read as an empty string and passed on as the profile id.
            val activeProfileId: String? = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = ${activeProfileId}")
            cmpProfilePreferences = CmpProfilePreferences(ctx, activeProfileId, sharedPreferences)
            multiProfile = true
        } else if (ParcelIteratorFactory.getBooleanPreference((if (CmpManager.useDefaultUserPrefs) OTSharedPreferences(0, ctx, ".OT_CMP_DEFAULT_USER") else OTSharedPreferences(0, ctx, "OTT_DEFAULT_USER")).getPreferences(), java.lang.Boolean.FALSE, "OT_ENABLE_MULTI_PROFILE")) {
            val activeProfileId: String? = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            profilePreferences = ProfilePreferences(ctx, activeProfileId, sharedPreferences)
            multiProfile = true
        } else {
            // With neither flag set, the preferences passed in are returned as they are.
            multiProfile = false
        }
        // The result is chosen by CmpManager.useDefaultUserPrefs, not by the cmpMode argument. When the two
        // disagree, the profile store built above may be skipped and the shared preferences
        // returned unchanged.
        if (CmpManager.useDefaultUserPrefs && multiProfile) {
            if (cmpProfilePreferences != null) {
                resolvedPreferences = cmpProfilePreferences
            }
        } else if (multiProfile) {
            if (profilePreferences != null) {
                resolvedPreferences = profilePreferences
            }
        }
        return resolvedPreferences
    }

    /**
     * Creates the SDK from the application context only when the preference center UI should show
     * and no SDK was assigned beforehand, so an injected instance is kept.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The retained instance keeps fields such as sdk and eventHelper across configuration
        // changes; only the views are rebuilt.
        setRetainInstance(true)
        if (UIUtils.shouldShowUI(getContext(), "OT_PC")) {
            val applicationContext = requireContext().getApplicationContext()
            if (applicationContext != null && this.sdk == null) {
                this.sdk = OTPublishersHeadlessSDK(applicationContext)
            }
        }
        // Runs whether or not the SDK was created above.
        UIUtils.attachToActivity(this, getActivity(), "OT_PC")
    }

    /**
     * The show listener is attached before the dialog is returned, so it is in place for the first
     * show. It receives both this fragment and the dialog.
     */
    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val onCreateDialog: Dialog = super.onCreateDialog(bundle)
        onCreateDialog.setOnShowListener(PcDialogShowListener(this, onCreateDialog))
        return onCreateDialog
    }

    /**
     * Event 1 dismisses and reports 1 to the listener without a close interaction. Event 3
     * replaces the vendor list host with a fresh one, copying the SDK, so the next vendors click
     * shows a new instance. Other values are ignored.
     */
    override fun onFragmentEvent(eventType: Int) {
        if (eventType == 1) {
            dismissAndNotify(eventType, false)
        }
        if (eventType == 3) {
            val dispatcher = eventHelper
            val configuration = otConfiguration
            vendorListFragment = ConsentFragmentHost.newInstance(dispatcher, configuration)
            sdk?.let { vendorListFragment!!.sdk = it }
        }
    }

    /**
     * Re-lays out the bottom sheet for the new configuration. bottomSheetDialog must have been
     * assigned by then, or the lateinit read throws.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (uiHelper != null) {
            OTFragmentUtils.updateBottomSheetLayout(getActivity(), bottomSheetDialog)
        }
    }

    /**
     * Binds every view field and routes all clicks to onClick. Without a context it returns
     * getView() and binds nothing, so later reads of the lateinit views would throw.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        fragmentContext = getContext()
        if (fragmentContext != null) {
            // Created before any styling, because later steps check it to decide whether to send
            // events and set text or fonts.
            uiHelper = OTFragmentUtils()
            val layoutView = OTFragmentUtils.inflateLayout(requireContext(), inflater, group, R.layout.fragment_ot_pc)
            if (layoutView != null) {
                val view = layoutView.findViewById<View>(R.id.preferences_list)
                // The cast throws ClassCastException if preferences_list is not a RecyclerView.
                recyclerView = view as RecyclerView
                recyclerView.setHasFixedSize(true)
                recyclerView.setLayoutManager(LinearLayoutManager(getActivity()))
                // With nested scrolling disabled, the list passes no nested scroll events to its
                // parent.
                recyclerView.setNestedScrollingEnabled(false)
                preferenceCenter = layoutView.findViewById<RelativeLayout>(R.id.pc_layout)
                footerLayout = layoutView.findViewById<LinearLayout>(R.id.footer_layout)
                topButtonLyt = layoutView.findViewById<LinearLayout>(R.id.allow_all_layout)
                mainText = layoutView.findViewById<TextView>(R.id.main_text)
                preferenceCenterPreferencesText = layoutView.findViewById<TextView>(R.id.preferences_header)
                btnConfirmChoices = layoutView.findViewById<Button>(R.id.btn_confirm_choices)
                mainInfoText = layoutView.findViewById<TextView>(R.id.main_info_text)
                closePrefCenter = layoutView.findViewById<ImageView>(R.id.close_pc)
                closeTextView = layoutView.findViewById<TextView>(R.id.close_pc_text)
                closeTextButtonView = layoutView.findViewById<Button>(R.id.close_pc_button)
                vendorSdkListSectionTitle = layoutView.findViewById<TextView>(R.id.ot_pc_vendor_sdk_list_section_header)
                showSdkList = layoutView.findViewById<TextView>(R.id.view_all_sdks)
                vendorSdkListSectionLineBreak = layoutView.findViewById<View>(R.id.ot_pc_vendor_sdk_list_header_line_break)
                vendorListLinkLineBreak = layoutView.findViewById<View>(R.id.ot_pc_vendor_list_line_break)
                showVendorsList = layoutView.findViewById<TextView>(R.id.view_all_vendors)
                btnRejectAll = layoutView.findViewById<Button>(R.id.btn_reject_PC)
                btnAllowAll = layoutView.findViewById<Button>(R.id.btn_allow_all)
                cookiePolicyLink = layoutView.findViewById<TextView>(R.id.cookie_policy_link)
                pcLogo = layoutView.findViewById<ImageView>(R.id.pc_logo)
                copyDsID = layoutView.findViewById<ImageView>(R.id.text_copy)
                vendorListTopDivider = layoutView.findViewById<View>(R.id.ot_pc_vendor_sdk_list_section_divider)
                dsIdDivider = layoutView.findViewById<View>(R.id.dsId_divider)
                acceptButtonTopDivider = layoutView.findViewById<View>(R.id.ot_pc_allow_all_layout_top_divider)
                preferenceListTitleTopDivider = layoutView.findViewById<View>(R.id.ot_pc_preferences_header_top_divider)
                preferenceListTopDivider = layoutView.findViewById<View>(R.id.ot_pc_preferences_list_top_divider)
                navDivider = layoutView.findViewById<View>(R.id.pc_title_divider)
                dsIdTitle = layoutView.findViewById<TextView>(R.id.dsid_title)
                dsId = layoutView.findViewById<TextView>(R.id.dsid)
                timeStamp = layoutView.findViewById<TextView>(R.id.time_stamp)
                timeStampTitle = layoutView.findViewById<TextView>(R.id.time_stamp_title)
                dsIdDescription = layoutView.findViewById<TextView>(R.id.dsid_description)
                otPoweredByLogo = layoutView.findViewById<TextView>(R.id.view_powered_by_logo)
                progressBar = layoutView.findViewById<LinearLayout>(R.id.progress_circular_pc)
                if (uiHelper != null) {
                    // The footer is styled here, before pcSetup may empty it and reorder the
                    // buttons into it.
                    OTFragmentUtils.styleFooter(requireContext(), footerLayout)
                }
                // All ten clickable views share this fragment as their listener; onClick tells
                // them apart by id.
                btnAllowAll.setOnClickListener(this)
                closePrefCenter.setOnClickListener(this)
                closeTextView.setOnClickListener(this)
                closeTextButtonView.setOnClickListener(this)
                btnConfirmChoices.setOnClickListener(this)
                btnRejectAll.setOnClickListener(this)
                cookiePolicyLink.setOnClickListener(this)
                showVendorsList.setOnClickListener(this)
                showSdkList.setOnClickListener(this)
                copyDsID.setOnClickListener(this)
                return layoutView
            }
            // A null inflation result is returned as is, leaving the views unbound.
            return layoutView
        }
        return getView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dispatcher is dropped with the fragment, not with its view, so a view made again
        // after a configuration change (the instance is retained) still sends events.
        eventHelper = null
    }

    /**
     * Re-reads the stored group list through the resolved user preferences, using the adapter's
     * own context. It swaps the list into the existing adapter instead of building a new one.
     */
    override fun onItemsChanged() {
        if (recyclerView.getAdapter() != null) {
            val adapter = recyclerView.getAdapter() as PreferenceListAdapter?
            if (adapter != null) {
                val adapterContext = adapter.context
                val userPreferences = resolveUserPreferences(adapterContext, adapterContext.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE), CmpManager.useDefaultUserPrefs)
                val consentMap = com.lansano.otpublishers.headless.Internal.a(userPreferences, userPreferences)
                val string: String? = userPreferences.getString("OT_CMP_LI_STATUS_MAP", null)
                if (!consentMap.isNullOrEmpty()) {
                    JSONObject(consentMap)
                }
                if (!string.isNullOrEmpty()) {
                    JSONObject(string)
                }
                val jSONArray = JSONArray()
                val string2: String? = userPreferences.getString("OT_CMP_PC_GROUPS", "")
                // A missing or empty OT_CMP_PC_GROUPS value gives an empty array. A value that is
                // not a JSON array makes JSONArray throw JSONException.
                val groups: JSONArray = if (!string2.isNullOrEmpty()) {
                    JSONArray(string2)
                } else {
                    jSONArray
                }
                adapter.groups = groups
                val length: Int = groups.length()
                // Rebinds positions 0 to length-1. With four stored groups, positions 0 to 3 are
                // rebound; with none, nothing is.
                adapter.notifyItemRangeChanged(0, length)
            }
        }
    }

    /**
     * The three consent branches follow one order: save consent through the SDK, send their
     * UIEvent, send the interaction event, then dismiss with type 1. Saving happens before the
     * sheet closes.
     */
    override fun onClick(view: View) {
        val id: Int = view.getId()
        if (id == R.id.btn_allow_all) {
            sdk?.saveConsent("Preference Center - Allow All")
            if (uiHelper != null) {
                OTFragmentUtils.sendEvent(UIEvent(8), this.eventHelper)
            }
            sendInteractionEvent("Preference Center - Allow All")
            dismissAndNotify(1, false)
            return
        }
        if (id == R.id.btn_confirm_choices) {
            sdk?.saveConsent("Preference Center - Confirm")
            if (uiHelper != null) {
                OTFragmentUtils.sendEvent(UIEvent(10), this.eventHelper)
            }
            sendInteractionEvent("Preference Center - Confirm")
            dismissAndNotify(1, false)
            return
        }
        // Any of the three close controls discards pending consent changes instead of saving. It
        // sends UIEvent(6) and dismisses with type 2, asking for the close interaction when no
        // listener is set.
        if (id == R.id.close_pc || id == R.id.close_pc_text || id == R.id.close_pc_button) {
            sdk?.resetUpdatedConsent()
            if (uiHelper != null) {
                OTFragmentUtils.sendEvent(UIEvent(6), this.eventHelper)
            }
            dismissAndNotify(2, true)
            return
        }
        if (id == R.id.btn_reject_PC) {
            sdk?.saveConsent("Preference Center - Reject All")
            if (uiHelper != null) {
                OTFragmentUtils.sendEvent(UIEvent(9), this.eventHelper)
            }
            sendInteractionEvent("Preference Center - Reject All")
            dismissAndNotify(1, false)
            return
        }
        // A host that is already added, or a missing activity, only logs an error, so a double tap
        // cannot add the dialog twice.
        if (id == R.id.view_all_vendors) {
            val connectFragmentHost: ConsentFragmentHost? = this.vendorListFragment
            if ((connectFragmentHost != null && connectFragmentHost.isAdded()) || getActivity() == null) {
                OTLogger.log(Log.ERROR, "OTCMPPC", "Show Vendors: Fragment already added or getActivity() returned null")
                return
            }
            val bundle = Bundle()
            // The full vendor list is requested by passing false for IS_FILTERED_VENDOR_LIST.
            bundle.putBoolean("IS_FILTERED_VENDOR_LIST", false)
            val connectFragmentHost2: ConsentFragmentHost? = vendorListFragment
            if (connectFragmentHost2 != null) {
                connectFragmentHost2.setArguments(bundle)
            }
            val connectFragmentHost3: ConsentFragmentHost? = vendorListFragment
            if (connectFragmentHost3 != null) {
                connectFragmentHost3.fragmentListener = this
            }
            // If no host exists yet because rendering has not happened, nothing is shown.
            // UIEvent(12) is still sent when uiHelper is set.
            if (connectFragmentHost3 != null) {
                val supportFragmentManager = requireActivity().supportFragmentManager
                val transaction = supportFragmentManager.beginTransaction()
                connectFragmentHost3.show(transaction, "OT_VENDOR_LIST")
            }
            if (uiHelper != null) {
                OTFragmentUtils.sendEvent(UIEvent(12), this.eventHelper)
                return
            }
            return
        }
        // Opens the configured policy URL only when pcProperty, its policy link property and the
        // URL are all non-null; otherwise the click does nothing.
        if (id == R.id.cookie_policy_link) {
            val property: PreferenceCenterUIProperty? = this.pcProperty
            if (property != null) {
                val policyLink = property.policyLinkProperty
                if (policyLink != null) {
                    val url: String? = policyLink.url
                    if (url != null) {
                        CommonUtils.openUrl(requireContext(), url)
                        return
                    }
                    return
                }
                return
            }
            return
        } else if (id == R.id.text_copy) {
            val requireContext: Context = requireContext()
            val dsIdView = this.dsId
            val property: PreferenceCenterUIProperty? = this.pcProperty
            val toastText: String? = if (property != null) property.copiedToastText else null
            val systemService: Any? = requireContext.getSystemService("clipboard")
            (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText("copiedText", dsIdView.getText().toString()))
            Toast.makeText(requireContext, toastText, Toast.LENGTH_SHORT).show()
            return
        } else {
            // Guarded like the vendor list. The arguments carry the purpose group ids from the
            // stored groups, the SDK-level opt-out setting and the always-active text and colour,
            // each of which may be null before rendering.
            if (id == R.id.view_all_sdks) {
                val connectFragmentHost5: SdkListFragment? = this.sdkListFragment
                if ((connectFragmentHost5 != null && connectFragmentHost5.isAdded()) || getActivity() == null) {
                    OTLogger.log(Log.ERROR, "OTCMPPC", "renderSDKListFragment: Fragment already added or getActivity() returned null")
                    return
                }
                val bundleV6 = Bundle()
                val currentContext: Context? = fragmentContext
                if (currentContext != null) {
                    val userPreferences = resolveUserPreferences(currentContext, currentContext.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE), CmpManager.useDefaultUserPrefs)
                    val consentMap: String? = com.lansano.otpublishers.headless.Internal.a(userPreferences, userPreferences)
                    val string: String? = userPreferences.getString("OT_CMP_LI_STATUS_MAP", null)
                    if (!consentMap.isNullOrEmpty()) {
                        JSONObject(consentMap)
                    }
                    if (!string.isNullOrEmpty()) {
                        JSONObject(string)
                    }
                    val jSONArray = JSONArray()
                    val string2: String? = userPreferences.getString("OT_CMP_PC_GROUPS", "")
                    val groups: JSONArray = if (!string2.isNullOrEmpty()) {
                        JSONArray(string2)
                    } else {
                        jSONArray
                    }
                    OTFragmentUtils.getPurposeGroups(groups).isEmpty()
                    // getPurposeGroups runs on an empty array as well when no groups are stored,
                    // and its result is passed as a string.
                    bundleV6.putString("OT_GROUP_ID_LIST", OTFragmentUtils.getPurposeGroups(groups).toString())
                }
                val property: PreferenceCenterUIProperty? = this.pcProperty
                bundleV6.putString("sdkLevelOptOutShow", property?.sdkLevelOptOutShow)
                val property2: PreferenceCenterUIProperty? = this.pcProperty
                val alwaysActiveText = property2?.alwaysActiveTextProperty
                bundleV6.putString("ALWAYS_ACTIVE_TEXT", alwaysActiveText?.text)
                bundleV6.putString("ALWAYS_ACTIVE_TEXT_COLOR", alwaysActiveText?.textColor)
                val connectFragmentHost6: SdkListFragment? = this.sdkListFragment
                // The new bundle replaces the arguments set in renderPreferenceCenter. Before
                // rendering there is no fragment, and the click ends here.
                if (connectFragmentHost6 != null) {
                    connectFragmentHost6.setArguments(bundleV6)
                    val supportFragmentManager = requireActivity().supportFragmentManager
                    val transaction = supportFragmentManager.beginTransaction()
                    connectFragmentHost6.show(transaction, "OT_SDK_LIST")
                    return
                }
                return
            }
            return
        }
    }

    /**
     * Chooses between fetching and rendering right away. A required fetch shows the progress bar
     * and hides the content until the callback finishes. Without a context nothing is rendered,
     * and the superclass call runs last in every case.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        val currentContext: Context? = this.fragmentContext
        if (currentContext != null) {
            val userPreferences = resolveUserPreferences(currentContext, currentContext.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE), CmpManager.useDefaultUserPrefs)
            if (CmpManager.shouldFetchPcData(currentContext)) {
                val callback: OTCallback = object : OTCallback {
                    override fun onFailure(otErrorResponse: OTResponse) {
                        // On failure the sheet is dismissed. If the dialog is a BottomSheetDialog
                        // and a context is still held, a no-data dialog is shown for that sheet.
                        this@PreferenceCenterFragment.progressBar.setVisibility(View.GONE)
                        this@PreferenceCenterFragment.dismiss()
                        (this@PreferenceCenterFragment.dialog as? BottomSheetDialog)?.let { sheet -> this@PreferenceCenterFragment.fragmentContext?.let { CmpManager.showNoDataDialog(it, sheet) } }
                    }

                    override fun onSuccess(otSuccessResponse: OTResponse) {
                        this@PreferenceCenterFragment.progressBar.setVisibility(View.GONE)
                        this@PreferenceCenterFragment.preferenceCenter.setVisibility(View.VISIBLE)
                        // The fetch-required flag is cleared in the resolved store before
                        // rendering, so a later open with that store can render straight from
                        // stored data. apply() writes asynchronously.
                        userPreferences.edit().putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false).apply()
                        this@PreferenceCenterFragment.renderPreferenceCenter(userPreferences, view)
                    }
                }
                progressBar.setVisibility(View.VISIBLE)
                preferenceCenter.setVisibility(View.GONE)
                val apiClient = CmpApiClient(currentContext)
                // The request gets the view lifecycle owner along with the callback.
                apiClient.request(currentContext, getViewLifecycleOwner(), callback)
            } else {
                progressBar.setVisibility(View.GONE)
                preferenceCenter.setVisibility(View.VISIBLE)
                renderPreferenceCenter(userPreferences, view)
            }
        }
        super.onViewCreated(view, bundle)
    }

    /**
     * Creates the vendor list host and the SDK list fragment on every call, each with the SDK and
     * configuration, before styling. The list dialogs can open even when shouldShowUI skips
     * pcSetup. Both callers have already set the progress and content visibility, and this repeats
     * it.
     */
    fun renderPreferenceCenter(preferences: SharedPreferences, view: View) {
        progressBar.setVisibility(View.GONE)
        preferenceCenter.setVisibility(View.VISIBLE)
        vendorListFragment = ConsentFragmentHost.newInstance(eventHelper, otConfiguration)
        sdk?.let { vendorListFragment!!.sdk = it }
        val otConfiguration = otConfiguration
        val bundle = bundleOf("FRAGMENT_TAG" to "OT_SDK_LIST")
        val sdkList = SdkListFragment()
        sdkList.setArguments(bundle)
        sdkList.otConfiguration = otConfiguration
        sdkListFragment = sdkList
        // The SDK list reports its events back to this fragment.
        sdkList.fragmentListener = this
        sdk?.let { sdkList.sdk = it }
        if (UIUtils.shouldShowUI(fragmentContext, "OT_PC")) {
            pcSetup(preferences, view)
        }
    }

    /**
     * Parses the stored data and styles the whole sheet from it. When OT_CMP_PC_DATA is missing or
     * empty it returns at once: views keep their layout defaults, no adapter is attached and
     * pcDataObj stays unset.
     */
    private fun pcSetup(preferences: SharedPreferences, view: View) {
        themeMode = OTFragmentUtils.getThemeMode(requireContext(), otConfiguration)
        val pcData: String? = preferences.getString("OT_CMP_PC_DATA", "")
        if (pcData.isNullOrEmpty()) {
            return
        }
        // JSONObject throws JSONException if the stored data is not a JSON object.
        pcDataJson = JSONObject(pcData)
        val currentContext = requireContext()
        val dataModel: PreferenceCenterData = PcDataParser(currentContext, themeMode).parse(pcDataJson, true)
        pcDataObj = dataModel
        this.pcProperty = dataModel.uiProperty
        // Only right-to-left is ever set here; otherwise the view keeps its current direction.
        if (dataModel.useRTL) {
            view.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        this.linkProperty = dataModel.uiProperty.linkTextStyle
        val property: PreferenceCenterUIProperty = pcProperty ?: return
        val str: String? = property.backgroundColor
        // A non-empty background colour is applied to the content, list and footer containers
        // alike.
        if (!str.isNullOrEmpty()) {
            var tempObj: View? = preferenceCenter
            tempObj?.setBackgroundColor(androidx.compose.material.r.a(-1, str))
            tempObj = recyclerView
            tempObj?.setBackgroundColor(androidx.compose.material.r.a(-1, str))
            tempObj = footerLayout
            tempObj?.setBackgroundColor(androidx.compose.material.r.a(-1, str))
            OTLogger.log(Log.DEBUG, "OT_Automation", java.lang.StringBuilder().apply {
                append("BG color PC: ")
                append(str)
            }.toString())
        }
        var textProperty = property.summaryTitleTextProperty
        setTextProperty(mainText, textProperty)
        ViewCompat.setAccessibilityHeading(mainText, true)
        textProperty = property.summaryTitleDescriptionTextProperty
        setTextProperty(mainInfoText, textProperty)
        val policyLinkText = property.policyLinkProperty.linkTextProperty
        setTextProperty(cookiePolicyLink, policyLinkText)
        UIUtils.applyLinkStyle(cookiePolicyLink, property.policyLinkProperty.linkStyle())
        // A non-empty link description replaces the spoken label. For example, link text "Policy",
        // description "Details" and open text "Opens" give "Policy. Details. Opens".
        if (!property.linkDescription.isNullOrEmpty()) {
            val textView = cookiePolicyLink
            val linkText = property.policyLinkProperty.linkTextProperty
            textView.setContentDescription("${linkText.text}. ${property.linkDescription}. ${property.openLinkDescription}")
        }
        TextStyler.applyUnderline(cookiePolicyLink, linkProperty)
        textProperty = property.vendorSdkTitleTextProperty
        setTextProperty(vendorSdkListSectionTitle, textProperty)
        ViewCompat.setAccessibilityHeading(vendorSdkListSectionTitle, true)
        setTextProperty(showVendorsList, property.vendorListLinkProperty.linkTextProperty)
        setTextProperty(showSdkList, property.sdkListLinkProperty.linkTextProperty)
        textProperty = property.purposeTitleTextProperty
        setTextProperty(preferenceCenterPreferencesText, textProperty)
        val purposeTitle = property.purposeTitleTextProperty
        // setTextProperty has already run for this same property object and may have set its
        // visibility to GONE for empty text, so the divider hides along with an empty title.
        preferenceListTopDivider.visibility = purposeTitle.visibility
        ViewCompat.setAccessibilityHeading(preferenceCenterPreferencesText, true)
        UIUtils.applyLinkStyle(showVendorsList, property.linkTextStyle)
        UIUtils.applyLinkStyle(showSdkList, property.linkTextStyle)
        val linkTextColor: String? = property.linkTextColor
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        // The same colour also tints the copy icon's drawable.
        if (!linkTextColor.isNullOrEmpty()) {
            TextColorHelper.setLinkTextColor(showVendorsList, linkTextColor)
            TextColorHelper.setLinkTextColor(showSdkList, linkTextColor)
            copyDsID.getDrawable().setTint(Color.parseColor(linkTextColor))
        }
        val logoProperty = pcProperty?.logoProperty
        // A missing logo property hides the logo.
        pcLogo.setVisibility(logoProperty?.visibility ?: View.GONE)
        pcLogo.setContentDescription(pcProperty?.logoProperty?.contentDescription())
        // Sizes the logo before loading. Width is half the getScreenSize(…, false) value and
        // height is a ninth of the getScreenSize(…, true) value, with a small top margin. For
        // example, 1080 and 2340 give 540 by 260.
        if (logoProperty != null && logoProperty.visibility == View.VISIBLE) {
            val screenHeight: Int = OTFragmentUtils.getScreenSize(requireActivity(), true)
            val logoWidth: Int = OTFragmentUtils.getScreenSize(requireActivity(), false) / 2
            val logoHeight: Int = screenHeight / 9
            val dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.ot_margin_very_small)
            val layoutParams = RelativeLayout.LayoutParams(logoWidth, logoHeight)
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            layoutParams.setMargins(0, dimensionPixelSize, 0, 0)
            pcLogo.setLayoutParams(layoutParams)
            // There are three sources, checked in order. Offline-data mode uses the configured
            // drawable. Otherwise, saved offline data with no connection also uses it. Otherwise
            // the logo URL is loaded, through a proxy URL when one can be built. A null drawable
            // leaves the image unchanged.
            if (CmpManager.isOfflineDataLoadEnabled(requireContext())) {
                val configuration = otConfiguration
                if (configuration != null) {
                    val logo: Drawable? = configuration.getPcLogo()
                    if (logo != null) {
                        OTLogger.log(Log.DEBUG, "OTCMPPC", "Loading offline logo for PC.")
                        pcLogo.setImageDrawable(logo)
                    }
                }
            } else if (OfflineDataHelper.hasOfflineData(requireContext()) && !OfflineDataHelper.isConnected(requireContext())) {
                val configuration = otConfiguration
                if (configuration != null) {
                    val logo: Drawable? = configuration.getPcLogo()
                    if (logo != null) {
                        OTLogger.log(Log.DEBUG, "OTCMPPC", "Loading offline set logo for PC.")
                        pcLogo.setImageDrawable(logo)
                    }
                }
            } else {
                val newLogoUrl: String? = logoProperty.logoUrl()
                val proxyResultNew: String? = try {
                    OTCustomConfigurator.Companion.getProxyDomainURLString(OTProxyType.PCLogo(URL(newLogoUrl)))
                } catch (e: MalformedURLException) {
                    // A malformed URL only logs an error. The proxy result becomes null, and
                    // loadLogo still gets the original URL and the fallback drawable.
                    ErrorLogHelper.logError("Error while fetching PC Logo using proxy", e.message, "OTCMPPC")
                    null
                }
                ImageViewExtensions.loadLogo(R.drawable.ic_ot, pcLogo, proxyResultNew, newLogoUrl, "Preference Center")
            }
        }
        // All three buttons are styled before any reordering, so moved views keep their style.
        setButtonProperty(property.acceptAllButtonProperty, btnAllowAll)
        setButtonProperty(property.rejectAllButtonProperty, btnRejectAll)
        setButtonProperty(property.confirmMyChoiceProperty, btnConfirmChoices)
        val allowAllIndex: Int = property.acceptAllButtonProperty.position
        val rejectAllIndex: Int = property.rejectAllButtonProperty.position
        val confirmChoicesIndex: Int = property.confirmMyChoiceProperty.position
        // Positions of 0 or -1 count as unset. If all three are unset, the buttons stay where the
        // layout put them; for example, positions 0, -1 and 0 skip reordering.
        if ((allowAllIndex == 0 || allowAllIndex == -1) && (rejectAllIndex == 0 || rejectAllIndex == -1) && (confirmChoicesIndex == 0 || confirmChoicesIndex == -1)) {
            OTLogger.log(Log.DEBUG, "OTCMPPC", "Reordering PC buttons not required")
        } else {
            try {
                OTLogger.log(Log.DEBUG, "OTCMPPC", "Reordering PC buttons as per admin configuration")
                // A stable sort orders the buttons by ascending position, so the loop adds them in
                // the configured order; buttons with the same position keep their default order.
                val sortedButtons = listOf(allowAllIndex to btnAllowAll, rejectAllIndex to btnRejectAll, confirmChoicesIndex to btnConfirmChoices).sortedBy { it.first }
                // Both containers are emptied first so each button has no parent when re-added;
                // adding a view that still has a parent throws IllegalStateException.
                topButtonLyt.removeAllViews()
                footerLayout.removeAllViews()
                // Positions below 10 go to the top layout, the rest to the footer.
                for (entry in sortedButtons) {
                    val position = entry.first
                    val button = entry.second
                    // For example, positions 2, 1 and 12 put Reject All then Allow All in the top
                    // layout and Confirm in the footer.
                    if (position < 10) {
                        topButtonLyt.addView(button)
                    } else {
                        footerLayout.addView(button)
                    }
                }
                // This test uses the same < 10 bound as placement, so the footer is hidden only
                // when no button went there. With positions 1, 2, 3
                // every button lands in the top layout and the empty footer is hidden with no
                // elevation, background or padding.
                if (allowAllIndex < 10 && rejectAllIndex < 10 && confirmChoicesIndex < 10) {
                    footerLayout.setVisibility(View.INVISIBLE)
                    footerLayout.setElevation(0.0f)
                    footerLayout.setBackgroundColor(Color.TRANSPARENT)
                    footerLayout.setPaddingRelative(0, 0, 0, 0)
                }
            } catch (exception: Exception) {
                // On any failure, Allow All and Reject All go back to the top layout and Confirm
                // to the footer, and the footer is made visible again.
                OTLogger.logError("OTCMPPC", "Reordering PC buttons failed, falling back to default:$exception")
                topButtonLyt.removeAllViews()
                footerLayout.removeAllViews()
                topButtonLyt.addView(btnAllowAll)
                topButtonLyt.addView(btnRejectAll)
                footerLayout.addView(btnConfirmChoices)
                footerLayout.visibility = View.VISIBLE
            }
        }
        val closeButton = property.closeButtonProperty
        val closeTextView2 = closeTextView
        val closeTextButtonView2 = closeTextButtonView
        // The icon and the close button take their visibilities from the properties first. The
        // text close view changes only in the showAsText branch.
        closePrefCenter.setVisibility(closeButton.closeIconProperty.visibility)
        closePrefCenter.setContentDescription(closeButton.closeIconProperty.contentDescription())
        closeTextButtonView2.setVisibility(closeButton.buttonProperty.visibility)
        val closeIconUIProperty = closeButton.closeIconProperty
        val closeIconColor: String? = closeIconUIProperty.color
        // A visible icon with a non-empty colour is tinted, and the text and button branches are
        // then skipped completely.
        if (closeIconUIProperty.visibility == View.VISIBLE && !closeIconColor.isNullOrEmpty()) {
            closePrefCenter.getDrawable().setTint(Color.parseColor(closeButton.closeIconProperty.color))
        } else {
            if (closeButton.showAsText) {
                closeTextView2.setVisibility(View.VISIBLE)
                closeTextView2.setText(closeButton.buttonProperty.text)
                // Color.parseColor throws on an empty or invalid color, so an empty textColor is
                // skipped.
                if (!closeButton.buttonProperty.textColor.isNullOrEmpty()) {
                    closeTextView2.setTextColor(Color.parseColor(closeButton.buttonProperty.textColor))
                }
                TextStyler.applyUnderline(closeTextView2, linkProperty)
                val closeText: String? = closeButton.buttonProperty.text
                val currentProperty = pcProperty
                // Empty and null parts are dropped before joining. For example, "Close" and "Opens
                // link" give "Close. Opens link"; two null parts give an empty description.
                val contentDescriptionCp = listOfNotNull(closeText, currentProperty?.openLinkDescription).filter { it.isNotEmpty() }.joinToString(". ")
                closeTextView2.setContentDescription(contentDescriptionCp)
            } else {
                val buttonProperty = closeButton.buttonProperty
                val visibility: Int = buttonProperty.visibility
                // The button is styled only when configured visible, using the same steps as
                // setButtonProperty.
                if (visibility == View.VISIBLE) {
                    closeTextButtonView2.setVisibility(visibility)
                    closeTextButtonView2.setText(buttonProperty.text)
                    val buttonTextColor: String? = buttonProperty.textColor
                    if (!buttonTextColor.isNullOrEmpty()) {
                        closeTextButtonView2.setTextColor(Color.parseColor(buttonProperty.textColor))
                    }
                    if (!CommonUtils.isNullOrEmpty(buttonProperty.fontProperty.fontSize)) {
                        closeTextButtonView2.setTextSize(buttonProperty.fontProperty.fontSize?.toFloat() ?: 16.0f)
                    }
                    if (uiHelper != null) {
                        OTFragmentUtils.setButtonFont(closeTextButtonView2, buttonProperty.fontProperty, otConfiguration)
                    }
                    OTFragmentUtils.applyButtonStyle(requireContext(), closeTextButtonView2, buttonProperty, buttonProperty.backgroundColor, buttonProperty.borderColor)
                }
            }
        }
        // The title divider hides only when close is not shown as text and both the close
        // property's visibility and its button's visibility are GONE.
        navDivider.visibility = if (!closeButton.showAsText && closeButton.visibility == View.GONE && closeButton.buttonProperty.visibility == View.GONE) View.GONE else View.VISIBLE
        val adapterContext = fragmentContext
        if (adapterContext != null) {
            val sdkInstance = sdk
            val adapter: PreferenceListAdapter?
            if (sdkInstance != null) {
                val dispatcher = eventHelper
                val currentOtConfig = otConfiguration
                val sharedPrefs = adapterContext.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                val userPreferences = resolveUserPreferences(adapterContext, sharedPrefs, CmpManager.useDefaultUserPrefs)

                val vendorConsentsMap = com.lansano.otpublishers.headless.Internal.a(userPreferences, userPreferences)
                val consentsMap = userPreferences.getString("OT_CMP_LI_STATUS_MAP", null)
                if (!vendorConsentsMap.isNullOrEmpty()) {
                    JSONObject(vendorConsentsMap)
                }
                if (!consentsMap.isNullOrEmpty()) {
                    JSONObject(consentsMap)
                }
                val pcDataObjIds = JSONArray()
                val pcStrIds = userPreferences.getString("OT_CMP_PC_GROUPS", "")
                val pcDataIds = if (!pcStrIds.isNullOrEmpty()) JSONArray(pcStrIds) else pcDataObjIds
                adapter = PreferenceListAdapter(
                    adapterContext,
                    sdkInstance,
                    dispatcher,
                    this@PreferenceCenterFragment,
                    currentOtConfig,
                    pcDataIds,
                    pcDataObj
                )
            } else {
                adapter = null
            }
            // The class-level data is set before the adapter is attached, even when no adapter was
            // built.
            PreferenceListAdapter.pcData = pcDataJson
            recyclerView.adapter = adapter
        }
        OTLogger.log(Log.DEBUG, "OT_Automation", "setSectionDividerColor PC: ${pcProperty?.lineBreakColor}")
        UIUtils.setDividerColor(vendorListTopDivider, pcProperty?.lineBreakColor)
        UIUtils.setDividerColor(acceptButtonTopDivider, pcProperty?.lineBreakColor)
        UIUtils.setDividerColor(vendorSdkListSectionLineBreak, pcProperty?.lineBreakColor)
        UIUtils.setDividerColor(vendorListLinkLineBreak, pcProperty?.lineBreakColor)
        UIUtils.setDividerColor(preferenceListTitleTopDivider, pcProperty?.lineBreakColor)
        UIUtils.setDividerColor(preferenceListTopDivider, pcProperty?.lineBreakColor)
        UIUtils.setDividerColor(dsIdDivider, pcProperty?.lineBreakColor)
        // The extra divider style reaches only four of the seven dividers coloured above.
        if (pcProperty?.dividerStyleEnabled == true) {
            OTFragmentUtils.applyDividerStyle(dsIdDivider)
            OTFragmentUtils.applyDividerStyle(vendorListTopDivider)
            OTFragmentUtils.applyDividerStyle(acceptButtonTopDivider)
            OTFragmentUtils.applyDividerStyle(preferenceListTitleTopDivider)
        }
        // Line breaks follow the links they separate. For example, with both the SDK and vendor
        // links hidden, the section title, its line break and the preferences header divider are
        // hidden too.
        if (showVendorsList.visibility != View.VISIBLE) {
            vendorListLinkLineBreak.visibility = View.GONE
        }
        if (vendorSdkListSectionTitle.visibility == View.GONE) {
            vendorSdkListSectionLineBreak.visibility = View.GONE
        }
        if (showSdkList.visibility == View.GONE) {
            vendorListLinkLineBreak.visibility = View.GONE
            if (showVendorsList.visibility != View.VISIBLE) {
                vendorSdkListSectionTitle.visibility = View.GONE
                vendorSdkListSectionLineBreak.visibility = View.GONE
                preferenceListTitleTopDivider.visibility = View.GONE
            }
        }
        val requireContext2 = requireContext()
        val sharedPrefs2 = requireContext2.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        val userPreferences2 = resolveUserPreferences(requireContext2, sharedPrefs2, CmpManager.useDefaultUserPrefs)
        val vendorConsentsMap2 = com.lansano.otpublishers.headless.Internal.a(userPreferences2, userPreferences2)
        val consentsMap2 = userPreferences2.getString("OT_CMP_LI_STATUS_MAP", null)
        if (!vendorConsentsMap2.isNullOrEmpty()) {
            JSONObject(vendorConsentsMap2)
        }
        if (!consentsMap2.isNullOrEmpty()) {
            JSONObject(consentsMap2)
        }
        val pcDataObjV4 = JSONArray()
        val pcStrIdsV4 = userPreferences2.getString("OT_CMP_PC_GROUPS", "")
        val pcDataIdsV4 = if (!pcStrIdsV4.isNullOrEmpty()) JSONArray(pcStrIdsV4) else pcDataObjV4
        // With no stored groups the SDK link is hidden. Because this runs after the cascade above,
        // the dividers keep the visibility the cascade gave them.
        if (pcDataIdsV4.length() == 0) {
            showSdkList.visibility = View.GONE
        }
        // Compared case-insensitively, so "TRUE" also enables the data-subject id section; any
        // other value hides its five views. The timestamps are styled either way.
        if (property.dsIdEnabled.equals("true", ignoreCase = true)) {
            setDsIdViewProperty(property, dsIdTitle)
            setDsIdViewProperty(property, dsIdDescription)
            setDsIdViewProperty(property, dsId)
        } else {
            dsIdTitle.visibility = View.GONE
            dsId.visibility = View.GONE
            dsIdDescription.visibility = View.GONE
            copyDsID.visibility = View.GONE
            dsIdDivider.visibility = View.GONE
        }
        setDsIdViewProperty(property, timeStampTitle)
        setDsIdViewProperty(property, timeStamp)
    }

    class TextStyler private constructor() {
        companion object {
            // Underlines the text unless a link style is given that turns underlining off.
            @JvmStatic
            fun applyUnderline(textView: TextView, linkStyle: LinkStyleProperty?) {
                // Underlining is on by default and off only when a style is given with underline
                // false.
                if (linkStyle != null) {
                    if (linkStyle.underline) {
                        // OR-ing the flag keeps the paint flags already on the view.
                        textView.setPaintFlags(textView.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
                    }
                } else {
                    textView.setPaintFlags(textView.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
                }
            }
        }
    }

    /**
     * Takes visibility from the property, then forces GONE on both the view and the property when
     * the text is empty. Because the shared property is changed, later readers of its visibility
     * see GONE. Only a visible property gets text, colour, alignment, size and font; a hidden view
     * keeps whatever text it had.
     */
    fun setTextProperty(view: TextView, textProperty: TextProperty) {
        view.visibility = textProperty.visibility
        val text = textProperty.text
        if (text.isNullOrEmpty()) {
            view.visibility = View.GONE
            textProperty.visibility = View.GONE
        }
        if (textProperty.visibility == View.VISIBLE) {
            if (uiHelper != null) {
                // The text is set only when uiHelper exists, so styling before onCreateView leaves
                // the view's text unchanged.
                OTFragmentUtils.setText(requireContext(), view, textProperty.text)
            }
            val textColor = textProperty.textColor
            if (!textColor.isNullOrEmpty()) {
                view.setTextColor(androidx.compose.material.r.a(-7829368, textProperty.textColor))
            }
            OTFragmentUtils.setTextAlignment(view, textProperty.textAlignment)
            if (!CommonUtils.isNullOrEmpty(textProperty.fontProperty.fontSize)) {
                // A non-empty font size becomes the text size, with 12 used if the parsed value
                // comes back null.
                view.textSize = textProperty.fontProperty.fontSize?.toFloat() ?: 12.0f
            }
            if (uiHelper != null) {
                OTFragmentUtils.setTextFont(view, textProperty.fontProperty, otConfiguration)
            }
        }
    }
}
