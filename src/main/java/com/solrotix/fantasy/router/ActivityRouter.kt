/*
 * Turns browser side effects into actions on the hosting activity. Most branches wrap the side
 * effect's fields in a MainViewIntent and pass it to the main activity's MVI cycle facade. Others
 * start activities, show a dialog, open the in-app review flow, or build share payloads for the
 * share helper. route is the only entry point; each call runs exactly one branch of its when and
 * keeps no state between calls. Any side effect that no branch matches is reported to the
 * application courier as a warning event instead of throwing.
 */
package com.solrotix.fantasy.router

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.evtetec.courier.Courier
import com.evtetec.espnbetsheet.BetOrigin
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.IntentHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.mediaplayer.gateway.mvpd.createMultichannelVideoProviderDistributorIntent
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.PaywallNavigator
import com.evtetec.navigation.review.GooglePlayNavigator
import com.evtetec.paywall.paywall.nudge.AccountLinkActivity
import com.evtetec.paywall.paywall.subscriptions.createIntentSubscriptionsActivity
import com.evtetec.paywall.paywall.subscriptions.support.createSupportCodeDialog
import com.evtetec.share.Share
import com.evtetec.telx.dependencyinjection.CourierNode
import com.evtetec.telx.event.WarningEvent
import com.solrotix.android.extensions.appendNonBlankParams
import com.solrotix.debugsettings.DebugSettingsActivity
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserSideEffect
import com.solrotix.fantasy.activity.main.injection.MainActivityComponent
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.watchsdk.WatchSdkIntents

import javax.inject.Inject

/**
 * Built by injection. The courier is the node qualified as ApplicationCourier, and it is used only
 * by the fallback branch of route.
 */
class ActivityRouter @Inject constructor(
    private val activity: FragmentActivity,
    private val mainActivityDependencies: MainActivityComponent,
    private val shareHelper: ShareHelper,
    private val intentHelper: IntentHelper,
    @CourierNode("ApplicationCourier") private val courier: Courier,
    private val googlePlayNavigator: GooglePlayNavigator,
    private val activityHelper: ActivityHelper,
    private val paywallNavigator: PaywallNavigator,
) : MviRouter {

    /**
     * Branches written with is match by runtime type, so they also catch subtypes. Branches with a
     * bare name, such as Finish or OpenPaywall, match by equality against that single value.
     */
    override fun route(sideEffect: MviSideEffect) {
        when (sideEffect) {
            is BrowserSideEffect.StartVideo -> {
                // Only the video data is forwarded here; playback is started by whatever consumes
                // MainViewIntent.StartVideo.
                mainActivityDependencies
                    .mviCycleFacade
                    .consume(MainViewIntent.StartVideo(sideEffect.videoData))
            }
            is BrowserSideEffect.ShowArticleViewer -> {
                // All six fields are copied in the same order as the ShowArticleViewer intent's
                // parameters, so reordering that intent's constructor would silently shift values
                // here.
                mainActivityDependencies
                    .mviCycleFacade
                    .consume(
                        MainViewIntent.ShowArticleViewer(
                            sideEffect.selectedArticleId,
                            sideEffect.articleIndexList,
                            sideEffect.toolbarColor,
                            sideEffect.articleViewerAnalytics,
                            sideEffect.adTag,
                            sideEffect.adUnit,
                        ),
                    )
            }
            is BrowserSideEffect.Retry -> consumeViewEvent(MainViewIntent.LoggedOutIntent)
            is BrowserSideEffect.Refresh -> consumeViewEvent(MainViewIntent.Refresh)
            is BrowserSideEffect.Dismiss -> consumeViewEvent(MainViewIntent.DismissModal)
            is BrowserSideEffect.HardReload -> {
                // The hard-reload description and code become an Error intent, with the
                // description passed first and the code second.
                mainActivityDependencies
                    .mviCycleFacade
                    .consume(
                        MainViewIntent.Error(
                            sideEffect.hardReloadDescription,
                            sideEffect.hardReloadCode,
                        ),
                    )
            }
            is BrowserSideEffect.LinkAccounts -> {
                // The threshold check stays on, and the side effect's navMethod is passed through
                // unchanged.
                AccountLinkActivity.startActivityForNudgeResult(
                    activity,
                    navMethod = sideEffect.navMethod,
                    doNotCheckForThreshold = false,
                )
            }
            is BrowserSideEffect.StartSystemBrowser -> {
                activityHelper.browse(sideEffect.url)
            }
            is BrowserSideEffect.OpenEspnBetModal -> {
                // An empty url is dropped without any event. A url made only of spaces is not
                // empty, so it is still forwarded. The bet origin is always CINCO.
                if (sideEffect.url.isNotEmpty()) {
                    mainActivityDependencies
                        .mviCycleFacade
                        .consume(MainViewIntent.OpenEspnBetModal(sideEffect.url, BetOrigin.CINCO))
                }
            }
            is BrowserSideEffect.OpenBetAccountLink -> {
                consumeViewEvent(
                    MainViewIntent.OpenBetAccountLink(
                        sideEffect.url,
                        sideEffect.isBetLinked,
                    ),
                )
            }
            is BrowserSideEffect.StartShare -> {
                consumeViewEvent(MainViewIntent.StartShare(sideEffect.shareData))
            }
            is BrowserSideEffect.StartEmailShare -> {
                val emailData = sideEffect.shareData
                // The subject falls back to the headline when emailStory is null or blank. For
                // example, emailStory "  " with headline "Week 3 picks" gives the subject "Week 3
                // picks".
                val linkTo = emailData.emailStory.let { if (it.isNullOrBlank()) emailData.headline else it }

                val emailShare = Share(
                    subject = linkTo,
                    text = emailData.url,
                    linkUrl = emailData.url,
                )
                // The article url is used as both the mail body and the link.
                shareHelper.startEmailShare(emailShare)
            }
            is BrowserSideEffect.StartMessageShare -> {
                val messageData = sideEffect.shareData
                val linkTo = messageData.smsStory.let { if (it.isNullOrBlank()) messageData.headline else it }
                // The SMS body is the subject, one space, then the url. For example, smsStory
                // "Trade deadline" and url "u" give "Trade deadline u".
                val content = "$linkTo ${messageData.url}"
                val messageShare = Share(
                    subject = linkTo,
                    text = content,
                    linkUrl = messageData.url,
                )
                shareHelper.startSmsShare(messageShare)
            }
            is BrowserSideEffect.Reset2 -> {
                mainActivityDependencies
                    .mviCycleFacade
                    .consume(MainViewIntent.Reset)
            }
            is BrowserSideEffect.StartTwitterShare -> {
                val shareData = sideEffect.shareData
                val headline = shareData.headline
                // The headline becomes the subject and the text query parameter. linkUrl receives
                // the full tweet-intent URL, not the article url.
                val uriBuilder = Uri.parse("https://twitter.com/intent/tweet")
                    .buildUpon()
                uriBuilder.appendNonBlankParams(mapOf("text" to headline, "url" to shareData.url))
                val tweetUrl = uriBuilder
                    .build()
                    .toString()
                val twitterShare = Share(subject = headline, linkUrl = tweetUrl)
                shareHelper.startTwitterShare(twitterShare)
            }
            is BrowserSideEffect.StartFacebookShare -> {
                val shareData = sideEffect.shareData
                // The Facebook share carries only the link; headline and story text are not
                // passed.
                val facebookShare = Share(linkUrl = shareData.url)
                shareHelper.startFacebookShare(facebookShare)
            }
            is BrowserSideEffect.LaunchEspnApp -> {
                // The side effect's url is parsed into a generic ACTION_VIEW intent, and
                // intentHelper decides how it is launched.
                val uri = Uri.parse(sideEffect.espnAppIntent.url)
                intentHelper.launchEspnApp(Intent(Intent.ACTION_VIEW, uri))
            }
            is BrowserSideEffect.NavigateBack -> googlePlayNavigator.openInAppReview(
                activity,
                {},
            ) {
                // Of the two lambdas given to openInAppReview, the empty one does nothing. Only
                // this trailing lambda reports InAppReviewCompleted back to the main cycle.
                mainActivityDependencies
                    .mviCycleFacade
                    .consume(MainViewIntent.InAppReviewCompleted)
            }
            is BrowserSideEffect.OpenWebApp -> {
                // OpenWebApp takes the web app first and its url second, the reverse of the order
                // in which they are read here.
                val webAppUrl = sideEffect.webAppUrl
                val webApp = sideEffect.webApp
                mainActivityDependencies
                    .mviCycleFacade
                    .consume(MainViewIntent.OpenWebApp(webApp, webAppUrl))
            }
            BrowserSideEffect.Close -> activity.startActivity(
                Intent(
                    activity,
                    DebugSettingsActivity::class.java,
                ),
            )
            is BrowserSideEffect.OpenImageSelector -> mainActivityDependencies
                .mviCycleFacade
                .consume(MainViewIntent.OpenImageSelector(sideEffect.launchImageSelectorResponse))
            BrowserSideEffect.Finish -> consumeViewEvent(MainViewIntent.Finish)
            // The paywall opens with default Paywall arguments.
            BrowserSideEffect.OpenPaywall -> paywallNavigator.navigate(ActivityArguments.Paywall())
            BrowserSideEffect.ManageSubscriptions -> activity.startActivity(createIntentSubscriptionsActivity(activity))
            // The support-code dialog is added under a fixed tag, so the fragment manager can look
            // it up again by that tag.
            BrowserSideEffect.SupportCode -> createSupportCodeDialog().show(activity.supportFragmentManager, "subscription_support_tag")
            BrowserSideEffect.ShowMarketingPrivacySettings -> consumeViewEvent(MainViewIntent.MarketingPrivacySettingsAction)
            is BrowserSideEffect.LaunchSubscription -> activity.startActivity(
                if (sideEffect.loggedIn) WatchSdkIntents.createWatchIntent(activity) else createMultichannelVideoProviderDistributorIntent(activity),
            )
            is BrowserSideEffect.NoOp -> consumeViewEvent(MainViewIntent.NoOp)
            else -> courier.send(
                WarningEvent("${ActivityRouter::class.java.simpleName} received an unexpected side effect: $sideEffect"),
            )
        }
    }

    /**
     * Shorthand for the facade call that several branches also write out inline; both forms behave
     * the same.
     */
    private fun consumeViewEvent(viewEvent: MainViewIntent) {
        mainActivityDependencies.mviCycleFacade.consume(viewEvent)
    }
}
