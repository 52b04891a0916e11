/*
 * Turns web browser side effects into navigation, sharing, paywall and subscription actions. route
 * matches each WebBrowserEffect and either acts directly through the injected activity, fragment
 * and helpers, or forwards a MainActivityIntent into the main activity's MVI cycle facade so that
 * cycle handles it. The commerce container and account hold screens are both started from the
 * fragment with the same request code, so its result handling receives either one. Unmatched
 * effects go to the courier as warnings.
 */
package com.solrotix.fantasy.router

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evtetec.commerce.container.createCommerceContainerIntent
import com.evtetec.commerce.container.view.item.CommerceContainer
import com.evtetec.courier.Courier
import com.evtetec.cuento.webapp.video.espn.model.VideoDataEspn
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.IntentHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.mediaplayer.gateway.mvpd.createMultichannelVideoProviderDistributorIntent
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import com.evtetec.navigation.review.GooglePlayNavigator
import com.evtetec.paywall.accounthold.startAccountHoldActivity
import com.evtetec.paywall.paywall.nudge.AccountLinkActivity
import com.evtetec.paywall.paywall.subscriptions.support.createSupportCodeDialog
import com.evtetec.purchase.DtcLaunchPaywallEvent
import com.evtetec.telx.dependencyinjection.CourierNode
import com.evtetec.telx.event.WarningEvent
import com.evtetec.webapp.service.api.config.model.WebApp
import com.solrotix.billing.BaseUserEntitlementManager
import com.solrotix.debugsettings.DebugSettingsIntents
import com.solrotix.fantasy.activity.browser.model.EmailShareResponse
import com.solrotix.fantasy.activity.browser.model.EspnAppIntent
import com.solrotix.fantasy.activity.browser.model.FacebookShareParameters
import com.solrotix.fantasy.activity.browser.model.MessageShareResponse
import com.solrotix.fantasy.activity.browser.model.TwitterShareResponse
import com.solrotix.fantasy.activity.browser.viewmodel.WebBrowserEffect
import com.solrotix.fantasy.activity.main.injection.MainActivityDependencies
import com.solrotix.fantasy.activity.main.view.MainActivityIntent
import com.solrotix.watchsdk.WatchSdkIntents
import javax.inject.Inject

class WebBrowserRouter @Inject constructor(
        private val activity: FragmentActivity,
        private val fragment: Fragment,
        private val mainActivityDependencies: MainActivityDependencies,
        private val shareHelper: ShareHelper,
        private val intentHelper: IntentHelper,
        @CourierNode("ApplicationCourier") private val courier: Courier,
        private val userEntitlementManager: BaseUserEntitlementManager,
        private val googlePlayNavigator: GooglePlayNavigator,
        private val activityHelper: ActivityHelper
) : MviRouter {
    /**
     * Starts the account link screen from the activity for a nudge result, passing navMethod on
     * unchanged.
     */
    fun showAccountLinkNudge(navMethod: String?) {
        AccountLinkActivity.startActivityForNudgeResult(activity, navMethod, false)
    }

    fun launchAppRater() {
        // The first callback does nothing; the second opens the Play Store through the same
        // navigator.
        googlePlayNavigator.openInAppReview(activity, {}, { googlePlayNavigator.openPlayStore(activity) })
    }

    fun shareByEmail(emailShare: EmailShareResponse) {
        shareHelper.startEmailShare(emailShare.shareData)
    }

    fun launchEspnApp(espnAppIntent: EspnAppIntent) {
        intentHelper.launchEspnApp(espnAppIntent.intent)
    }

    fun openCommerceContainer(commerceContainer: CommerceContainer, paywallTag: String) {
        // Checks for an account hold first. When one exists, the hold screen is shown instead of
        // the paywall, and no paywall launch event is sent.
        val accountHold = userEntitlementManager.findAccountHold(activity.applicationContext)

        if (accountHold != null) {
            startAccountHoldActivity(
                    fragment,
                    accountHold,
                    139)
        } else {
            // The launch event is sent before the container starts, and paywallTag travels in the
            // extras under intentPaywallTag. Both branches use request code 139, so the fragment
            // gets either screen's result under one code.
            courier.send(DtcLaunchPaywallEvent("ESPN+ League"))
            fragment.startActivityForResult(
                    createCommerceContainerIntent(
                            activity = activity,
                            commerceContainer = commerceContainer,
                            extras = bundleOf("intentPaywallTag" to paywallTag)),
                    139)
        }

    }

    fun shareOnFacebook(messageShare: FacebookShareParameters) {
        shareHelper.startFacebookShare(messageShare.parameters)
    }

    /**
     * Sign-in notices, videos, paywalls and web apps are not handled here. Each is passed into the
     * main activity's MVI cycle as the matching intent.
     */
    fun notifySignIn() {
        mainActivityDependencies.mviCycleFacade.consume(MainActivityIntent.NotifySignIn)
    }

    fun openVideo(videoData: VideoDataEspn) {
        mainActivityDependencies.mviCycleFacade.consume(MainActivityIntent.OpenVideo(videoData))
    }

    fun shareBySms(messageShare: MessageShareResponse) {
        shareHelper.startSmsShare(messageShare.shareData)
    }

    fun openDebugSettings() {
        activity.startActivity(DebugSettingsIntents.createDebugSettingsIntent(activity))
    }

    fun openPaywall() {
        mainActivityDependencies.mviCycleFacade.consume(MainActivityIntent.OpenPaywall)
    }

    /**
     * The tag identifies the dialog in the fragment manager.
     */
    fun showSupportCodeDialog() {
        createSupportCodeDialog()
                .show(activity.supportFragmentManager, "subscription_support_tag")
    }

    fun browseUrl(url: String) {
        activityHelper.browse(url)
    }

    fun shareOnTwitter(twitterShare: TwitterShareResponse) {
        shareHelper.startTwitterShare(twitterShare.shareData)
    }

    fun openWebApp(webAppUrl: String?, webApp: WebApp) {
        mainActivityDependencies.mviCycleFacade.consume(MainActivityIntent.OpenWebApp(webApp, webAppUrl))

    }

    /**
     * Copies the paywall effect's tag, id, name, source and extra into a ShowPaywall intent, with
     * extra becoming args.
     */
    fun forwardMviEvent(sideEffect: WebBrowserEffect.PaywallEvent) {
        mainActivityDependencies.mviCycleFacade.consume(MainActivityIntent.ShowPaywall(
                tag = sideEffect.tag,
                id = sideEffect.id,
                name = sideEffect.name,
                source = sideEffect.source,
                args = sideEffect.extra))
    }

    override fun route(sideEffect: MviSideEffect) {
        // Each effect either goes to a method of this router or goes straight to the MVI facade as
        // the MainActivityIntent of the same meaning.
        when (sideEffect) {
            is WebBrowserEffect.OpenVideo -> openVideo(sideEffect.videoData)
            is WebBrowserEffect.PaywallEvent -> forwardMviEvent(sideEffect)
            is WebBrowserEffect.AccountHold -> mainActivityDependencies.mviCycleFacade.consume(MainActivityIntent.AccountHold)
            is WebBrowserEffect.Reload -> mainActivityDependencies.mviCycleFacade.consume(MainActivityIntent.Reload)
            is WebBrowserEffect.Close -> mainActivityDependencies.mviCycleFacade.consume(MainActivityIntent.Close)
            is WebBrowserEffect.OpenPaywall -> openPaywall()
            is WebBrowserEffect.LaunchSubscription -> launchSubscriptionFlow(sideEffect.loggedIn)
            is WebBrowserEffect.ShowMessage -> mainActivityDependencies.mviCycleFacade.consume(MainActivityIntent.ShowMessage(sideEffect.title, sideEffect.message))
            is WebBrowserEffect.SupportCode -> showSupportCodeDialog()
            is WebBrowserEffect.AccountLink -> showAccountLinkNudge(sideEffect.navMethod)
            is WebBrowserEffect.BrowseUrl -> browseUrl(sideEffect.url)
            is WebBrowserEffect.OpenActivity -> mainActivityDependencies.mviCycleFacade.consume(MainActivityIntent.OpenActivity(sideEffect.intent))
            is WebBrowserEffect.ShareEmail -> shareByEmail(sideEffect.emailShare)
            is WebBrowserEffect.ShareSms -> shareBySms(sideEffect.messageShare)
            is WebBrowserEffect.NotifySignIn -> notifySignIn()
            is WebBrowserEffect.ShareTwitter -> shareOnTwitter(sideEffect.twitterShare)
            is WebBrowserEffect.ShareFacebook -> shareOnFacebook(sideEffect.facebookShare)
            is WebBrowserEffect.LaunchEspnApp -> launchEspnApp(sideEffect.espnAppIntent)
            is WebBrowserEffect.OpenCommerceContainer -> openCommerceContainer(sideEffect.commerceContainer, sideEffect.paywallTag)
            is WebBrowserEffect.LaunchAppRater -> launchAppRater()
            is WebBrowserEffect.OpenWebApp -> openWebApp(sideEffect.webAppUrl, sideEffect.webApp)
            // Matched by equality rather than by is, since OpenDebugSettings is referenced here as
            // a single object.
            WebBrowserEffect.OpenDebugSettings -> openDebugSettings()
            else -> courier.send(WarningEvent("${this::class.java.simpleName} received an unexpected side effect: $sideEffect"))
        }
    }

    fun launchSubscriptionFlow(loggedIn: Boolean) {
        // A logged-in user goes to the watch screen; anyone else gets the multichannel video
        // provider distributor intent.
        val intent = when (loggedIn) {
            true -> WatchSdkIntents.createWatchIntent(activity)
            else -> createMultichannelVideoProviderDistributorIntent(activity)
        }

        activity.startActivity(intent)
    }
}
