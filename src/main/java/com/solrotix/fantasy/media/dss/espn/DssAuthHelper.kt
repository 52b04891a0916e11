/*
 * Decides, for each airing the player asks to stream, whether to start playback, send the user to
 * login, show the paywall or stop on an entitlement or location error, and owns the AuthFlow that
 * does the actual playback. A stream request enters through startStream, passes the paywall and
 * entitlement checks, then the US location check in initializeNewAuthFlow, and ends in
 * playbackContinue, which asks for coarse location permission before calling play on the flow.
 * State shared across these calls is the current authFlow, the id of the airing it serves, and the
 * one-shot hasShownLogin and hasShownPaywall flags. initBAMPresenter, initPayWallContextAdapter
 * and initAuthFlowFactory fill lateinit fields and must run before the methods that use them; the
 * stream picker dialog and the entitlement error dialog are also shown from here.
 */
package com.solrotix.fantasy.media.dss.espn

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity

import com.jalnovo.sdk.plugin.PluginInitializationException
import com.solrotix.android.media.chromecast.EspnVideoCastManager
import com.solrotix.android.media.model.PlayerViewType
import com.solrotix.android.media.player.driver.watch.WatchEspnManager
import com.solrotix.data.EspnDataModule
import com.solrotix.fantasy.inapppurchase.ConfigManagerProvider
import com.solrotix.fantasy.inapppurchase.TranslationManager
import com.solrotix.fantasy.inapppurchase.UserEntitlementManager
import com.solrotix.fantasy.inapppurchase.UserManager
import com.solrotix.fantasy.inapppurchase.WatchFlavorUtils
import com.solrotix.fantasy.inapppurchase.paywall.BamSdkLocationProvider
import com.solrotix.fantasy.inapppurchase.paywall.FantasyPaywallMutationContextProvider
import com.solrotix.fantasy.inapppurchase.paywall.PaywallActivity
import com.solrotix.fantasy.inapppurchase.paywall.PaywallContextAdapter
import com.solrotix.fantasy.inapppurchase.paywall.PaywallMutatationContextProvider
import com.solrotix.fantasy.inapppurchase.paywall.PaywallMutationHelper
import com.solrotix.fantasy.inapppurchase.subscriptions.EntitlementRefresh
import com.solrotix.fantasy.lm.R
import com.solrotix.fantasy.media.FantasyVodPlayerActivity
import com.solrotix.fantasy.media.dss.espn.view.DssPlayerView
import com.solrotix.fantasy.media.dss.espn.watch.AuthFlowAnalyticsHelper
import com.solrotix.fantasy.media.dss.espn.watch.AuthFlowFactory
import com.solrotix.fantasy.media.dss.espn.watch.ContentUtils
import com.solrotix.fantasy.media.dss.espn.watch.DssVideoLoadingPresenter
import com.solrotix.fantasy.media.dss.espn.watch.EspnBamWatchProvider
import com.solrotix.fantasy.media.dss.espn.watch.StreamPickerDialogFragment
import com.solrotix.fantasy.media.dss.espn.watch.WatchEspnUtility
import com.solrotix.framework.media.DssAuthDataListener
import com.solrotix.http.models.watch.Content
import com.solrotix.onboarding.espnonboarding.EspnUserManager
import com.solrotix.utilities.LogHelper
import com.solrotix.utilities.NetworkUtils
import com.solrotix.watchespn.sdk.Airing
import com.google.android.exoplayer2.upstream.HttpDataSource

import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

import java.util.ArrayList

import javax.inject.Inject

/**
 * The listener supplies the hosting activity, engine, analytics map and current airing;
 * playerViewType only decides whether the paywall is supported.
 */
class DssAuthHelper(private val dssAuthDataListener: DssAuthDataListener, private val playerViewType: PlayerViewType) {

    private val TAG = "DssAuthHelper"

    /**
     * Request code handed to the permission helper when coarse location is requested.
     */
    private val REQ_CODE_LOCATION = 1

    /**
     * Set only by initBAMPresenter; readers check isInitialized because construction can fail.
     */
    private lateinit var dssVideoLoadingPresenter: DssVideoLoadingPresenter
    @VisibleForTesting
    var authFlow: AuthFlow? = null

    /**
     * Set by initPayWallContextAdapter; showAccountLinkDialog throws if called before it.
     */
    private lateinit var paywallContextAdapter: PaywallContextAdapter
    /**
     * Set by initAuthFlowFactory, which must run before any stream passes the location check.
     */
    private lateinit var authFlowFactory: AuthFlowFactory

    @Inject
    lateinit var userEntitlementManager: UserEntitlementManager

    @Inject
    lateinit var authFlowAnalyticsHelper: AuthFlowAnalyticsHelper

    @Inject
    lateinit var accountLinkNudger: AccountLinkNudger

    private var translationManager: TranslationManager

    private var locationProvider: BamSdkLocationProvider

    /**
     * Id of the airing the current flow was started for, compared in isNewAiring to detect a
     * switch.
     */
    private var currentAiringId: String? = null
    private var streamPickerFragment: StreamPickerDialogFragment? = null

    /**
     * Set by launchLogin so a deep link's entitlementLikely hint can send the user to login only
     * once.
     */
    @VisibleForTesting
    var hasShownLogin = false
    /**
     * Makes the paywall one-shot: a second showPaywallView call finishes the activity instead.
     */
    var hasShownPaywall = false

    init {
        // Fills the @Inject fields; must precede any call that reads userEntitlementManager or the
        // other injected members.
        WatchFlavorUtils.bamComponent.inject(this)
        translationManager = ConfigManagerProvider.getInstance().translationManager
        locationProvider = WatchFlavorUtils.bamComponent.paywallLocationProvider
    }

    /**
     * Null when the listener has no activity; several methods force-unwrap or cast this, so they
     * throw in that case.
     */
    internal val context: Context?
        get() = dssAuthDataListener.activity as Context?

    @VisibleForTesting
    private fun isLocationPermissionGranted(): Boolean {
        val res = ContextCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_COARSE_LOCATION)
        return res == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Only PluginInitializationException is caught; a context that is not an AppCompatActivity
     * still throws here.
     */
    fun initBAMPresenter() {
        try {
            // If the plugin fails to initialize, the error is only logged and the lateinit
            // presenter stays unset. onCoordinatorLifeCyclePause, hasMultipleStreams and
            // getStreamStateNotifier check for that before using it.
            dssVideoLoadingPresenter = DssVideoLoadingPresenter(context as AppCompatActivity, userEntitlementManager,
                                                                EspnBamWatchProvider(), accountLinkNudger, dssAuthDataListener as? DssVideoPlayerCoordinator)
        } catch (e: PluginInitializationException) {
            LogHelper.e(TAG, "caught an error trying to instantiate the FentaTiaPaywallProvider " + e.message, e)
        }
    }

    fun initPayWallContextAdapter() {
        // The singleton is cast to the interface the helper expects, and the helper gets null as
        // its first argument.
        val contextProvider = FantasyPaywallMutationContextProvider.getInstance() as PaywallMutatationContextProvider
        val paywallMutationHelper = PaywallMutationHelper(null, contextProvider)
        val builder = PaywallContextAdapter.Builder(context!!, paywallMutationHelper, userEntitlementManager)
        paywallContextAdapter = builder.build()
    }

    fun initAuthFlowFactory(streamStateNotifier: StreamStateNotifier, okHttpDataSourceFactory: HttpDataSource.BaseFactory) {
        // dssEngine and analyticsMap are read from the listener once, when the factory is built.
        authFlowFactory = AuthFlowFactory(dssAuthDataListener.dssEngine, okHttpDataSourceFactory, streamStateNotifier,
                                          dssAuthDataListener.analyticsMap, authFlowAnalyticsHelper)
    }

    /**
     * Logged-in users get the not-entitled text with their email filled into the message;
     * anonymous users get separate keys without it. Both cases offer login or cancel.
     */
    fun displayEntitlementErrorDialog() {
        val translationManager: TranslationManager = ConfigManagerProvider.getInstance().translationManager

        var dialogTitle: String?
        var dialogMessage: String?
        if (EspnUserManager.getInstance().isLoggedIn == true) {
            dialogTitle = translationManager.getTranslation("dtc.not.entitled.title")
            dialogMessage = translationManager.getTranslation("dtc.not.entitled.message")
            dialogMessage = NetworkUtils.formatRawURL(
                    dialogMessage, EspnDataModule.getInstance().getUserEmailId(context))
        } else {
            dialogTitle = translationManager.getTranslation("dtc.anonymous.not.entitled.title")
            dialogMessage = translationManager.getTranslation("dtc.anonymous.not.entitled.message")
        }

        val dialogBuilder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        dialogBuilder.setTitle(dialogTitle)
        dialogBuilder.setMessage(dialogMessage)
        dialogBuilder.setPositiveButton(translationManager.getTranslation(translationManager.getTranslation("base.logIn"), dialogBuilder.context.resources.getString(R.string.log_in)),
                                        DialogInterface.OnClickListener { dialog, which -> launchLogin() })
        dialogBuilder.setNegativeButton(translationManager.getTranslation(translationManager.getTranslation("base.cancel"), dialogBuilder.context.resources.getString(R.string.cancel)),
                                        DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() })
        val dialogInstance = dialogBuilder.create()
        // A tap outside cannot dismiss the dialog; leaving it goes through cancel, which finishes
        // the activity.
        dialogInstance.setCanceledOnTouchOutside(false)
        // Both the negative button, which calls cancel, and the back key end here and close the
        // host activity.
        dialogInstance.setOnCancelListener(DialogInterface.OnCancelListener { (context as AppCompatActivity).finish() })

        dialogInstance.show()
    }

    fun showStreamPickerFragment(streams: ArrayList<StreamViewModel>, isCancelable: Boolean) {
        // An already attached picker is refreshed in place, so repeated calls never stack a second
        // dialog.
        if (streamPickerFragment != null && streamPickerFragment?.isAdded == true) {
            streamPickerFragment?.updateData(streams, isCancelable)
        } else {
            streamPickerFragment = StreamPickerDialogFragment.create(streams, isCancelable, R.style.AlertDialogTheme)

            streamPickerFragment?.show((context as AppCompatActivity).fragmentManager, TAG)
        }
    }

    fun dismissStreamPicker() {
        if (streamPickerFragment != null && streamPickerFragment?.isAdded == true) {
            // Allowing state loss lets the picker close even after the activity has saved its
            // state; the reference is then cleared so the next show creates a new fragment.
            streamPickerFragment?.dismissAllowingStateLoss()
            streamPickerFragment = null
        }
        if (streamPickerFragment != null && streamPickerFragment!!.isAdded == true) {
            streamPickerFragment!!.dismissAllowingStateLoss()
            streamPickerFragment = null
        }
    }

    /**
     * With a null or non-Activity context nothing happens and the flag stays unset.
     */
    fun showPaywallView(airing: Airing?) {
        if (context !is Activity) return

        if (!hasShownPaywall) {
            hasShownPaywall = true
            // Content from the launching intent wins; the airing is only used to build one when
            // the intent has none, and content stays null if both are missing.
            var content = (context as Activity).intent.getParcelableExtra<Content>("intentContent")
            if (content == null && airing != null) {
                content = ContentUtils.createContent(airing)
            }
            val bundle = Bundle()
            bundle.putString("extra_navigation_method", "Upsell - Watch on ESPN+")
            // The paywall's result is delivered back to the hosting activity; the bundle records
            // the navigation method for it.
            PaywallActivity.startActivityWithResult(context as Activity, content, 138, false, bundle)
        } else if (context is Activity && context !is FantasyVodPlayerActivity) {
            (context as Activity).finish()
        }
    }

    fun releaseAuthFlow() {
        if (authFlow != null) {
            // Dropping the reference after release makes initializeNewAuthFlow build a fresh flow
            // on its next run.
            authFlow?.release()
            authFlow = null
        }
    }

    private fun launchLogin() {
        // Flag is set before login starts, so entitlementLikely returns false from then on and
        // cannot loop back to login.
        hasShownLogin = true
        UserManager.getInstance().initLoginForDtc(context)
    }

    /**
     * Free access goes straight to a new auth flow. If a paywall applies, a deep link with
     * entitlementLikely=true sends the user to login first; otherwise subscriptions are refreshed
     * and shouldShowPaywall is asked again. Example: direct-auth airing, not entitled, full-screen
     * view, no hint, so the refresh runs, and if it grants the entitlement the flow starts instead
     * of the paywall.
     */
    fun startStream(airing: Airing, isNewSession: Boolean, canShowLogo: Boolean, seekPosition: Long, isUserSelectedFromStreamPicker: Boolean) {
        if (shouldShowPaywall(airing)) {
            if (entitlementLikely()) {
                launchLogin()
            } else {
                // Local lookup, separate from the injected field; when it returns null, nothing
                // further happens for this request.
                val userEntitlementManager = WatchEspnUtility.getUserEntitlementManager()
                if (userEntitlementManager != null) {
                    userEntitlementManager.refreshSubscriptions(object : EntitlementRefresh {

                        // The result is only logged; the paywall check is repeated whether or not
                        // the refresh succeeded.
                        override fun onUserEntitlementRefresh(refreshSuccessful: Boolean) {
                            LogHelper.d(TAG, "User Entitlement refresh successFull ---> $refreshSuccessful")
                            if (shouldShowPaywall(airing)) {
                                showPaywallView(airing)
                            } else {
                                initializeNewAuthFlow(isNewSession, airing, seekPosition, isUserSelectedFromStreamPicker, canShowLogo)
                            }
                        }
                    })
                }
            }
        } else {
            initializeNewAuthFlow(isNewSession, airing, seekPosition, isUserSelectedFromStreamPicker, canShowLogo)
        }
    }

    /**
     * A false location result is filtered out after checkUsLocation has already shown the error,
     * so no flow is created. An existing flow for the same airing is reused, in which case the new
     * seekPosition and canShowLogo are not applied.
     */
    private fun initializeNewAuthFlow(isNewSession: Boolean, airing: Airing, seekPosition: Long, isUserSelectedFromStreamPicker: Boolean, canShowLogo: Boolean) {
        // Only continue when the user is located in the US
        checkUsLocation().filter(Predicate<Boolean> { isInUS -> isInUS })
            .subscribe(Consumer<Boolean> {
                // Example: currentAiringId "A" and airing id "B" releases the old flow; on the
                // first stream currentAiringId is null, isNewAiring is false, and authFlow is
                // still null, so one is created.
                if (isNewSession || isNewAiring(airing)) {
                    releaseAuthFlow()
                }
                if (authFlow == null) {
                    authFlow = authFlowFactory.createAuthFlow(airing, seekPosition, canShowLogo)
                }
                currentAiringId = airing.id
                playbackContinue()
            })
    }

    /**
     * Shows the location error as a side effect of a false result and still emits the value,
     * leaving the caller to decide whether to proceed.
     */
    private fun checkUsLocation(): Single<Boolean> {
        return locationProvider.isUserInUnitedStates().doOnSuccess(Consumer { isInUS ->
            if (!isInUS) {
                showLocationError()
            }
        })
    }

    private fun showLocationError() {
        val activity = context as? Activity ?: return
        // No dialog is shown for an activity already finishing; the dialog cannot be cancelled,
        // and OK closes the activity.
        if (!activity.isFinishing) {
            activity.runOnUiThread(Runnable {
                AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                        .setMessage(translationManager.getTranslation("watch.alerts.location.error.message"))
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok) { _, _ -> activity.finish() }
                        .show()
            })
        }
    }

    /**
     * True when a flow exists and either serves a different airing, or the airing is not
     * direct-auth while the user is signed in with an MVPD and the flow is in free preview.
     */
    private fun shouldReleaseLiveAuthFlow(airing: Airing, authFlow: AuthFlow?, isLoggedInWithMVPD: Boolean, isFreePreview: Boolean): Boolean {
        return authFlow != null && (airing != authFlow.airing || (!airing.canDirectAuth() && isLoggedInWithMVPD && isFreePreview))
    }

    internal fun isNewAiring(airing: Airing): Boolean {
        val id = airing.id
        // Null or empty ids on either side count as the same airing, so no release is triggered.
        return !currentAiringId.isNullOrEmpty() && !id.isNullOrEmpty() && currentAiringId != id
    }

    @VisibleForTesting
    private fun shouldShowPaywall(airing: Airing): Boolean {
        // All three must hold: the airing can direct-auth, the user lacks entitlement for it, and
        // the view is full-screen.
        return airing.canDirectAuth() && !userEntitlementManager.isDtcEntitledForAiring(airing) && isPaywallSupported()
    }

    @VisibleForTesting
    private fun entitlementLikely(): Boolean {
        val intentDeeplink = (context as AppCompatActivity).intent.getStringExtra("intentDeeplink")
        // Both the deep link hint and a not yet shown login are required; without the intent extra
        // the result is false.
        return (intentDeeplink != null) && intentDeeplink?.contains("entitlementLikely=true") == true && !hasShownLogin
    }

    @VisibleForTesting
    private fun requestLocationPermission() {
        // Title and message for the settings prompt come from the translation keys at call time.
        Utils.requestPermissionWithSettingsDeeplink(context as Activity,
                                                    arrayOf<String>(Manifest.permission.ACCESS_COARSE_LOCATION),
                                                    REQ_CODE_LOCATION,
                                                    ConfigManagerProvider.getInstance().translationManager.getTranslation("watch.alerts.location.enable.title"),
                                                    ConfigManagerProvider.getInstance().translationManager.getTranslation("watch.alerts.location.enable.message"))
    }

    fun playbackContinue() {
        val airing = dssAuthDataListener.airing
        // With an airing but no permission, the request is made and this call plays nothing. With
        // no airing the permission check is skipped, and nothing plays either.
        if (airing != null && !isLocationPermissionGranted()) {
            requestLocationPermission()
            return
        }

        // Playback is left alone while casting, so the local flow does not start alongside the
        // cast session.
        if (airing != null && authFlow != null && !EspnVideoCastManager.getEspnVideoCastManager().isCasting) {
            authFlow?.play()
        }
    }

    /**
     * Returns true at the first package found in both the user's entitlements and the airing's
     * packages, with entitlement order taking precedence; the logo update is posted to the UI
     * thread. A null SDK makes every comparison fail and returns false.
     */
    internal fun updateAffiliateLogoUrl(airing: Airing, dssPlayerView: DssPlayerView): Boolean {
        val sdk = WatchEspnManager.getInstance().sdk
        val sdkEntitlements = userEntitlementManager.entitlements

        val airingPackages = airing.packages()

        for (packageId in sdkEntitlements) {
            for (airingPackage in airingPackages) {
                if (sdk != null &&
                        packageId != null &&
                        packageId.equals(airingPackage)) {
                    val logoUrl = sdk.getPackageLogo(airingPackage)
                    (context as AppCompatActivity).runOnUiThread(Runnable { dssPlayerView.updateAffiliateLogo(logoUrl) })
                    return true
                }
            }
        }
        return false
    }

    fun getStreamStateNotifier(): StreamStateNotifier? =
        if (::dssVideoLoadingPresenter.isInitialized) dssVideoLoadingPresenter as StreamStateNotifier? else null

    /**
     * The paywall is only supported for full-screen player view types.
     */
    fun isPaywallSupported() = isPVTFullScreen(playerViewType)

    /**
     * Returns whether the dialog was shown; once the paywall has been shown it is suppressed.
     */
    fun showEntitlementErrorDialog() : Boolean {
        if (!hasShownPaywall) {
            displayEntitlementErrorDialog()
            return true
        }

        return false
    }

    fun showAccountLinkDialog(navMethod: String, isNudge: Boolean) {
        paywallContextAdapter.showAccountLinkDialog(navMethod, isNudge)
    }

    fun onCoordinatorLifeCyclePause() {
        if (::dssVideoLoadingPresenter.isInitialized) {
            dssVideoLoadingPresenter.pause()
        }
    }

    fun hasMultipleStreams(): Boolean {
        return ::dssVideoLoadingPresenter.isInitialized && dssVideoLoadingPresenter.hasMultipleStreams()
    }

    fun isInFreePreviewState(): Boolean {
        // False when no flow exists.
        return authFlow?.isFreePreview ?: false
    }

    fun releaseAuthFlowIfNeeded(airing: Airing) {
        val currentAuthFlow = authFlow
        if (currentAuthFlow != null) {
            // Reads the current MVPD sign-in state and free preview flag at call time, for example
            // releasing a free-preview flow when the user is now signed in and the airing is not
            // direct-auth.
            if (shouldReleaseLiveAuthFlow(airing, currentAuthFlow, WatchEspnManager.getInstance().isLoggedInWithMVPD, isInFreePreviewState())) {
                releaseAuthFlow()
            }
        }
    }
}
