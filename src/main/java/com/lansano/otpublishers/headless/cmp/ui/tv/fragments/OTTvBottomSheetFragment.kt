/*
 * Hosts the TV consent flow in a full-height bottom sheet. onCreate places a banner, or the
 * preference center when restoreState is nonzero, in the tv_main_lyt container. Child screens then
 * call handleButtonAction with integer action codes. Each code either starts a SaveConsentRunnable
 * on a new thread and dismisses the sheet, or swaps the child fragment shown. currentState records
 * which screen is showing, so the close action knows which event to send and whether to pop the
 * child back stack. fetchPreferenceCenterData may request data through CmpApiClient and clear a
 * fetch-required flag before the next screen opens.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.evtetec.api.commerce.model.ParcelIteratorFactory
import com.evtetec.braze.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.Internal.Event.UIEvent as UiEvent
import com.lansano.otpublishers.headless.Internal.Event.EventDispatcher as UiEventListener
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.CmpUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.OttUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceSource
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper
import com.lansano.otpublishers.headless.UI.FragmentEventListener
import com.lansano.otpublishers.headless.UI.Helper.ThemedInflaterHelper as ThemeHelper
import com.lansano.otpublishers.headless.UI.TVUI.datautils.OTTVPreferenceManager
import com.lansano.otpublishers.headless.UI.mobiledatautils.ConsentDialogUtils
import com.lansano.otpublishers.headless.cmp.OTCmpUtils
import com.lansano.otpublishers.headless.cmp.api.CmpApiClient
import java.util.HashMap

@Instrumented
class OTTvBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set by setupFullHeight from the dialog's design_bottom_sheet frame and forced to the
     * expanded state there.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * The design_bottom_sheet frame found by setupFullHeight; it is overwritten on each call and
     * is null when the dialog has no such view.
     */
    var bottomSheetLayout: FrameLayout? = null

    /**
     * Read by onConfigurationChanged; when it is null and an activity is attached, setupFullHeight
     * builds a fresh dialog instead.
     */
    var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Captured in onCreate; the fetch success callback clears the fetch-required flag only when
     * this is non-null.
     */
    var activityContext: FragmentActivity? = null

    /**
     * Created in onCreate if not supplied earlier. showPreferenceCenter requires it to be
     * non-null, and showVendorList builds no fragment without it.
     */
    var sdk: OTPublishersHeadlessSDK? = null

    /**
     * Receives the UI events sent through helper and is handed on to the child screens;
     * showPreferenceCenter requires it to be non-null.
     */
    var eventListener: UiEventListener? = null

    /**
     * Zero starts the flow at the banner, and any other value opens the preference center directly
     * in onCreate. Either way, the value is copied into OTTVPreferenceManager's currentState.
     */
    var restoreState: Int = 0

    /**
     * Created in onCreateView. Calls made through ?. before then are skipped, while the close
     * branch's !! calls need it to be set.
     */
    var helper: BottomSheetHelper? = null

    /**
     * Screen marker read by the close action (code 23): 0 at the banner, 1 in the preference
     * center, 3 after action 15, and 5 or 4 for the vendor lists opened by actions 17 and 18.
     */
    var currentState: Int = 0

    /**
     * Banner built in onCreate. Its arguments bundle carries the focused-button index, and its
     * loading indicator is shown and hidden around the data fetch.
     */
    var bannerFragment: CloseFragment? = null

    var preferenceCenterFragment: ActionHandler? = null

    var otConfig: OTConfiguration? = null

    /**
     * Maps an action code from a child screen to its effect. The checks are separate ifs, but each
     * compares the same unchanged argument, so at most one branch runs and unknown codes do
     * nothing. For example, 11 sends event type 3 with the label Banner - Allow All through
     * sendEventAndDismiss.
     */
    fun handleButtonAction(action: Int) {
        if (action == 14) {
            sendEventAndDismiss(10, "Preference Center - Confirm")
        }
        if (action == 11) {
            sendEventAndDismiss(3, "Banner - Allow All")
        }
        if (action == 12) {
            sendEventAndDismiss(4, "Banner - Reject All")
        }
        if (action == 21) {
            sendEventAndDismiss(8, "Preference Center - Allow All")
        }
        if (action == 22) {
            sendEventAndDismiss(9, "Preference Center - Reject All")
        }
        if (action == 13) {
            sendEventAndDismiss(2, "Banner - Close")
        }
        if (action == 16) {
            sendEventAndDismiss(2, "Banner - Continue Without Accepting")
        }
        // Opens the next screen from the banner: state 3 and focus index 2 are recorded, then
        // fetchPreferenceCenterData(false) ends in the iab vendor list once data is ready.
        if (action == 15) {
            this.currentState = 3
            setFocusedButton(2)
            fetchPreferenceCenterData(false)
        }
        // Codes 17 and 18 both open the vendor list: 17 uses the iab type and state 5, and 18 uses
        // the google type and state 4.
        if (action == 17) {
            this.currentState = 5
            showVendorList(null, false, false)
        }
        if (action == 18) {
            this.currentState = 4
            showVendorList(null, false, true)
        }
        if (action == 32) {
            sendEventAndDismiss(20, "VendorList - Reject All")
        }
        if (action == 31) {
            sendEventAndDismiss(19, "VendorList - Allow All")
        }
        if (action == 33) {
            sendEventAndDismiss(14, "VendorList - Confirm")
        }
        // Close/back handling. The label becomes Banner - Close only when currentState is 0 on
        // entry; then event 2 is sent and nothing else happens. Trace with state 1: closeLabel is
        // Preference Center - Close, event 6 is sent, state becomes 0, the label stays Preference
        // Center - Close, and the later state checks are skipped. States 4 and 5 send event 13 and
        // fall back to 1, and state 3 sends event 13 and falls back to 0.
        if (action == 23) {
            var str = "Preference Center - Close"
            val closeLabel: String
            if (this.currentState == 0) {
                helper!!.sendEvent(UiEvent(2), this.eventListener)
                closeLabel = "Banner - Close"
            } else {
                closeLabel = "Preference Center - Close"
            }
            if (this.currentState == 1) {
                helper!!.sendEvent(UiEvent(6), this.eventListener)
                this.currentState = 0
            } else {
                str = closeLabel
            }
            if (this.currentState == 3) {
                helper!!.sendEvent(UiEvent(13), this.eventListener)
                this.currentState = 0
            }
            val state = this.currentState
            if (state == 4 || 5 == state) {
                helper!!.sendEvent(UiEvent(13), this.eventListener)
                this.currentState = 1
            }
            if (this.currentState == 6) {
                helper!!.sendEvent(UiEvent(26), this.eventListener)
                this.currentState = 1
            }
            // At the banner nothing is popped and the sheet stays open; on any other screen the
            // top child entry is removed.
            if (str != "Banner - Close") {
                val fm = childFragmentManager
                fm.popBackStack()
            }
            // popBackStack is asynchronous, so this count can still include the entry just popped.
            // With one entry or fewer, event 17 carrying the label is sent and the sheet is
            // dismissed.
            val fragmentManager = childFragmentManager
            if (fragmentManager.backStackEntryCount <= 1 && str != "Banner - Close") {
                val uiEvent = UiEvent(17)
                uiEvent.interactionName = str
                this.helper?.sendEvent(uiEvent, this.eventListener)
                dismiss()
            }
        }
        if (action == 42) {
            sendEventAndDismiss(22, "SDKList - Reject All")
        }
        if (action == 41) {
            sendEventAndDismiss(21, "SDKList - Allow All")
        }
        if (action == 43) {
            sendEventAndDismiss(23, "SDKList - Confirm")
        }
    }

    /**
     * Starts a SaveConsentRunnable with this fragment, the label and the event type on a new
     * thread, then dismisses at once without waiting for that thread.
     */
    fun sendEventAndDismiss(eventType: Int, label: String) {
        Thread(SaveConsentRunnable(this, label, eventType)).start()
        dismiss()
    }

    /**
     * Stretches the sheet's design_bottom_sheet frame to the default display's heightPixels and
     * expands it. A null dialog is replaced only when an activity is attached. Without an activity
     * the display metrics are not filled in, and an error is logged.
     */
    fun setupFullHeight(bottomSheetDialog: BottomSheetDialog?) {
        var dialog = bottomSheetDialog
        if (activity != null && dialog == null) {
            OTLogger.c(Log.DEBUG, "OTTV", "setupFullHeight: null instance found, recreating bottomSheetDialog")
            dialog = BottomSheetDialog(requireActivity())
        }
        val frameLayout: FrameLayout? = dialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        this.bottomSheetLayout = frameLayout
        if (frameLayout != null) {
            this.bottomSheetBehavior = BottomSheetBehavior.from(frameLayout)
            val layoutParams = frameLayout.layoutParams
            val displayMetrics = DisplayMetrics()
            if (activity != null) {
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            } else {
                OTLogger.c(Log.ERROR, "OneTrust", "TV: getActivity() returned null")
            }
            val heightPixels = displayMetrics.heightPixels
            if (layoutParams != null) {
                layoutParams.height = heightPixels
            }
            frameLayout.layoutParams = layoutParams
            frameLayout.setBackgroundColor(Color.TRANSPARENT)
            val bottomSheetBehavior = this.bottomSheetBehavior
            // Expanded so that the sheet opens at its full height rather than in a collapsed
            // position.
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Shows at most one vendor list: if a fragment tagged OT_VENDOR_LIST is already added, the
     * call returns before event 12 is sent. Without an sdk, event 12 still goes out but no
     * fragment is shown.
     */
    fun showVendorList(hashMap: HashMap<*, *>?, isFilterApplied: Boolean, isGoogleVendorList: Boolean) {
        val existingFragment = childFragmentManager.findFragmentByTag("OT_VENDOR_LIST")
        if (existingFragment != null && existingFragment.isAdded) {
            OTLogger.c(Log.DEBUG, "OTCMP", "Vendor list fragment already showing, ignoring duplicate request")
            return
        }
        this.helper?.sendEvent(UiEvent(12), this.eventListener)
        val sdk = this.sdk
        var vendorListFragment: VendorFilterDialogFragment? = null
        if (sdk != null) {
            val eventListener = this.eventListener
            val otConfig = this.otConfig
            vendorListFragment = VendorFilterDialogFragment()
            val bundle = Bundle()
            bundle.putString("TV_PC_CONTENT", "OT_VENDOR_LIST")
            vendorListFragment.arguments = bundle
            vendorListFragment.uiEventListener = eventListener
            // The vendor list saves its choices itself; once it has, the sheet closes.
            vendorListFragment.eventListener = object : FragmentEventListener {
                override fun onFragmentEvent(eventType: Int) = dismiss()
            }
            vendorListFragment.sdk = sdk
            vendorListFragment.vendorType = "iab"
            vendorListFragment.otConfig = otConfig
            // Vendor type defaults to iab and switches to google only for the google list
            // requested by action 18.
            if (isGoogleVendorList) {
                vendorListFragment.vendorType = "google"
            }
        }
        // Added to the back stack under OT_VENDOR_LIST so that the close action's popBackStack
        // returns to the screen beneath.
        vendorListFragment?.let {
            childFragmentManager.beginTransaction().replace(com.solrotix.fantasy.lm.football.R.id.tv_main_lyt, it, "OT_VENDOR_LIST")
                .addToBackStack("OT_VENDOR_LIST").commit()
        }
    }

    /**
     * When OTCmpUtils.shouldFetchPcData is true, data is requested first and the next screen opens
     * from the success callback; otherwise it opens immediately. With openPreferenceCenter true,
     * the preference center opens with display reason 210, event 5 and focus index 1; with false,
     * the iab vendor list opens. On failure the loading state is hidden and the response is
     * logged, and no screen opens.
     */
    fun fetchPreferenceCenterData(openPreferenceCenter: Boolean) {
        val context = requireContext()
        if (OTCmpUtils.shouldFetchPcData(context)) {
            val callback = object : OTCallback {
                override fun onFailure(response: OTResponse) {
                    val closeFragment = this@OTTvBottomSheetFragment.bannerFragment
                    closeFragment?.hideLoading()
                    OTLogger.h("OTCMP", "Failed to fetch PC Data : $response")
                }

                override fun onSuccess(otSuccessResponse: OTResponse) {
                    val fragment = this@OTTvBottomSheetFragment
                    val activityContext: Context? = fragment.activityContext
                    if (activityContext != null) {
                        var sharedPreferences: SharedPreferences = activityContext.getSharedPreferences(
                            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE
                        )
                        // Chooses where the fetch-required flag is cleared. With multi-profile
                        // enabled, the active profile's CmpUserPreferences (when
                        // useDefaultUserPrefs) or OttUserPreferences wraps the default-user
                        // preferences. Otherwise the default-user file is edited directly. A
                        // missing active profile id becomes an empty string.
                        val useDefaultUserPrefs = OTCmpUtils.useDefaultUserPrefs
                        val isMultiProfile: Boolean
                        var cmpPreferences: CmpUserPreferences? = null
                        var ottPreferences: OttUserPreferences? = null
                        if (useDefaultUserPrefs && ParcelIteratorFactory.readBoolean(
                                (if (useDefaultUserPrefs) PreferenceSource(0, activityContext, ".OT_CMP_DEFAULT_USER")
                                else PreferenceSource(0, activityContext, "OTT_DEFAULT_USER")).preferences,
                                false, "OT_ENABLE_MULTI_PROFILE"
                            )
                        ) {
                            val profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            OTLogger.c(Log.DEBUG, "OTCMP", "activeprofileId = $profileId")
                            cmpPreferences = CmpUserPreferences(activityContext, profileId, sharedPreferences)
                            isMultiProfile = true
                        } else if (ParcelIteratorFactory.readBoolean(
                                (if (OTCmpUtils.useDefaultUserPrefs) PreferenceSource(0, activityContext, ".OT_CMP_DEFAULT_USER")
                                else PreferenceSource(0, activityContext, "OTT_DEFAULT_USER")).preferences,
                                false, "OT_ENABLE_MULTI_PROFILE"
                            )
                        ) {
                            val profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            ottPreferences = OttUserPreferences(activityContext, profileId, sharedPreferences)
                            isMultiProfile = true
                        } else {
                            isMultiProfile = false
                        }
                        // Pairs with the branches above: each non-null wrapper is used exactly in
                        // the case where that branch built it.
                        if (OTCmpUtils.useDefaultUserPrefs && isMultiProfile) {
                            sharedPreferences = cmpPreferences!!
                        } else if (isMultiProfile) {
                            sharedPreferences = ottPreferences!!
                        }
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background.
                        val editor = sharedPreferences.edit()
                        editor.putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false)
                        editor.apply()
                    }
                    // Hidden before either screen opens, balancing the progress bar made visible
                    // before the request.
                    fragment.bannerFragment?.hideLoading()
                    if (openPreferenceCenter) {
                        val reason = OTUIDisplayReason(210, OTUIDisplayReason.getResponseMessage(210))
                        val event = UiEvent(5)
                        event.reason = reason
                        fragment.helper?.sendEvent(event, fragment.eventListener)
                        fragment.showPreferenceCenter(true)
                        fragment.setFocusedButton(1)
                        return
                    }
                    fragment.showVendorList(null, false, false)
                }
            }
            val closeFragment = this.bannerFragment
            if (closeFragment != null) {
                // The progress bar stays up until one of the callback methods hides it.
                closeFragment.progressBar.visibility = View.VISIBLE
            }
            val apiContext = requireContext()
            // The request is bound to the view lifecycle owner, so this must be called only after the
            // view exists.
            CmpApiClient(apiContext).request(apiContext, viewLifecycleOwner, callback)
        } else if (openPreferenceCenter) {
            val reason = OTUIDisplayReason(210, OTUIDisplayReason.getResponseMessage(210))
            val event = UiEvent(5)
            event.reason = reason
            this.helper?.sendEvent(event, this.eventListener)
            showPreferenceCenter(true)
            setFocusedButton(1)
        } else {
            showVendorList(null, false, false)
        }
    }

    /**
     * Reapplies full height because the display metrics can change with the configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupFullHeight(this.bottomSheetDialog)
    }

    /**
     * Ensures an sdk exists and sets up the container, then builds the first child screen. With
     * restoreState 0, the banner gets a back-pointer to this fragment, so its controls can reach
     * handleButtonAction. It is then committed into tv_main_lyt under the back stack name
     * OT_BANNER.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        this.activityContext = activity
        if (this.activityContext != null && this.sdk == null) {
            this.sdk = OTPublishersHeadlessSDK(requireContext())
        }
        ConsentDialogUtils.setupContainer(this, activity, "OT_TV_CONTAINER")
        if (this.restoreState == 0) {
            this.currentState = 0
            val otConfig = this.otConfig
            val closeFragment = CloseFragment()
            val arguments = Bundle()
            arguments.putString("OTBannerTVFragment", "OT_BANNER")
            closeFragment.arguments = arguments
            closeFragment.bottomSheetFragment = this
            closeFragment.otConfiguration = otConfig
            this.bannerFragment = closeFragment
            val transaction = childFragmentManager.beginTransaction()
            // Stores focus index 0 in the banner's arguments, which were set just above;
            // setFocusedButton writes nothing when those arguments are null.
            setFocusedButton(0)
            val bannerFragment = this.bannerFragment
            transaction.replace(com.solrotix.fantasy.lm.football.R.id.tv_main_lyt, bannerFragment!!, null)
            transaction.addToBackStack("OT_BANNER")
            transaction.commit()
        } else {
            showPreferenceCenter(false)
        }
        // Published to the OTTVPreferenceManager singleton whichever branch ran above.
        OTTVPreferenceManager.getInstance().currentState = this.restoreState
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle)
        // The show listener receives this fragment, so it can act on the sheet once the dialog is
        // shown.
        dialog.setOnShowListener(TvSheetShowListener(this))
        return dialog
    }

    /**
     * Creates helper here. On a TV UI the layout is inflated through an inflater themed with
     * Theme_AppCompat_Light_NoActionBar; otherwise the supplied inflater is used as is.
     */
    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val inflate: View
        this.helper = BottomSheetHelper()
        val requireContext = requireContext()
        if (CmpUtils.isTvUi(requireContext)) {
            val wrap = ThemeHelper.getOTView(requireContext, R.style.Theme_AppCompat_Light_NoActionBar, inflater)
            inflate = wrap.inflate(com.solrotix.fantasy.lm.football.R.layout.ot_pc_main_tvfragment, viewGroup, false)
        } else {
            inflate = inflater.inflate(com.solrotix.fantasy.lm.football.R.layout.ot_pc_main_tvfragment, viewGroup, false)
        }
        return inflate
    }

    /**
     * Writes the index under OT_TV_FOCUSED_BTN into the banner's arguments bundle, and does
     * nothing without a banner or its arguments. Values used here: 0 when the banner is created, 2
     * before the fetch started by action 15, and 1 when the preference center opens after a fetch.
     */
    fun setFocusedButton(focusedButton: Int) {
        val fragment = this.bannerFragment
        if (fragment != null && fragment.arguments != null) {
            val closeFragment = this.bannerFragment
            val arguments = closeFragment?.requireArguments()
            arguments?.putInt("OT_TV_FOCUSED_BTN", focusedButton)
        }
    }

    /**
     * Sets state 1 and replaces the container with a new ActionHandler under the back stack name
     * OT_PC. eventListener and sdk must already be set, since both are dereferenced with !!.
     */
    fun showPreferenceCenter(openedFromBanner: Boolean) {
        this.currentState = 1
        val eventListener = this.eventListener!!
        val sdk = this.sdk!!
        val otConfig = this.otConfig
        val newInstance = ActionHandler()
        val arguments = Bundle()
        arguments.putString("TV_PC_CONTENT", "OT_PC")
        newInstance.arguments = arguments
        newInstance.eventListener = eventListener
        newInstance.sdk = sdk
        this.preferenceCenterFragment = newInstance
        val transaction = childFragmentManager.beginTransaction()
        val actionHandler = this.preferenceCenterFragment
        transaction.replace(com.solrotix.fantasy.lm.football.R.id.tv_main_lyt, actionHandler!!, null)
        transaction.addToBackStack("OT_PC")
        transaction.commit()
    }
}

/**
 * Lets the helper?.sendEvent calls above reach BottomSheetHelper.sendEvent; the receiver itself
 * only decides, through ?., whether the call happens.
 */
private fun BottomSheetHelper.sendEvent(event: UiEvent, listener: UiEventListener?) = BottomSheetHelper.sendEvent(event, listener)
