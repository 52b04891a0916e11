/*
 * Handles side effects from the main screen by running three independent passes over the same side
 * effect. The first pass maps some side effects to a BrowserIntent for the browser view model
 * registered as "FragmentWebBrowser". The second does activity-level work: starting activities,
 * sharing, launching video, and deciding whether the next queued notification is shown or dropped.
 * The third sends web-app intents to the view model keyed by the web app's id. Because the passes
 * do not exclude each other, OpenWebApp and NavigateWebApp first send ViewDetached to the browser
 * and then reach their web-app view model. A side effect matched by no pass does nothing.
 */
package com.solrotix.fantasy.router

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.evtetec.courier.Courier
import com.evtetec.cuento.webapp.video.espn.model.PlayLocation
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareEvent
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.helper.app.FileHelper
import com.evtetec.marketingprivacy.MarketingPrivacyService
import com.evtetec.mediaplayer.gateway.createMediaGatewayIntent
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import com.evtetec.mvi.viewmodel.DefaultTagFragmentViewModelProvider
import com.evtetec.mvi.viewmodel.FragmentViewModelProvider
import com.evtetec.paywall.accounthold.startAccountHoldActivity
import com.evtetec.paywall.paywall.nudge.AccountLinkActivity
import com.evtetec.paywall.paywall.nudge.ToastHelper
import com.evtetec.player.data.MediaSource
import com.evtetec.prism.cards.ui.MediaSourceMapper
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.webapp.core.WebAppFragment
import com.evtetec.webapp.core.view.WebAppIntent
import com.evtetec.webapp.core.viewmodel.WebAppViewModel
import com.solrotix.android.extensions.parseUri
import com.solrotix.billing.UserEntitlementManager
import com.solrotix.fantasy.activity.browser.view.BrowserIntent
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserViewModel2
import com.solrotix.fantasy.activity.main.viewmodel.FragmentDestination
import com.solrotix.fantasy.activity.main.viewmodel.MainSideEffect
import com.solrotix.fantasy.notifications.NotificationTabs
import com.solrotix.fantasygames.notifications.NotificationQueue
import com.solrotix.fantasygames.notifications.service.MessagingServiceHandler
import com.solrotix.image.selector.view.SelectorIntent
import com.solrotix.image.selector.viewmodel.ImageSelectorViewModel
import com.solrotix.webview.WebViewIntents

/**
 * Fragments and view models are looked up on each route call, not when the router is built, so
 * they need not exist at construction time.
 */
class MainRouter(
    private val activity: AppCompatActivity,
    private val activityHelper: ActivityHelper,
    private val browserViewModelProvider: FragmentViewModelProvider<String>,
    private val webAppViewModelProvider: DefaultTagFragmentViewModelProvider,
    private val imageSelectorViewModelProvider: FragmentViewModelProvider<String>,
    private val toastHelper: ToastHelper,
    private val accountHoldHelper: UserEntitlementManager,
    private val fragmentManager: FragmentManager,
    private val notificationManager: NotificationQueue,
    private val courier: Courier,
    private val marketingPrivacyService: MarketingPrivacyService,
    private val shareHelper: ShareHelper,
    private val fileHelper: FileHelper,
    @Suppress("UNUSED_PARAMETER") messagingServiceHandler: MessagingServiceHandler,
) : MviRouter {

    @Suppress("LongMethod", "ComplexMethod", "NestedBlockDepth")
    override fun route(sideEffect: MviSideEffect) {
        // The first pass yields null for any side effect it does not map. Several inputs share one
        // output; for example, both DismissWebApp and RetryState become WebAppClosed.
        val sideEffectToSend = when (sideEffect) {
            is MainSideEffect.CincoDeepLink ->
                BrowserIntent.DeepLink(sideEffect.deepLinkJson, sideEffect.fromNotification)
            is MainSideEffect.IdleState -> BrowserIntent.DismissPrompt
            is MainSideEffect.OpenWebApp, is MainSideEffect.NavigateWebApp -> BrowserIntent.ViewDetached
            is MainSideEffect.DismissWebApp -> BrowserIntent.WebAppClosed
            is MainSideEffect.RefreshAuthentication -> BrowserIntent.RefreshAuthentication(sideEffect.forceRefresh)
            is MainSideEffect.LoadPlayerCard -> BrowserIntent.LoadPlayerCard(sideEffect.id)
            is MainSideEffect.DismissedState -> BrowserIntent.ResumeWebView
            MainSideEffect.ShutdownState -> BrowserIntent.ScrollToTop
            is MainSideEffect.LoadingState -> BrowserIntent.GoBack
            is MainSideEffect.ResetState -> BrowserIntent.ExitBrowser
            is MainSideEffect.RetryState -> BrowserIntent.WebAppClosed
            is MainSideEffect.ReadyState -> BrowserIntent.ViewDetached
            is MainSideEffect.MyDisneyEnvironmentChange -> BrowserIntent.MyDisneyEnvironmentChange
            is MainSideEffect.VideoEnvironmentChange -> BrowserIntent.VideoEnvironmentChange
            is MainSideEffect.MasterEnvironmentChange -> BrowserIntent.MasterEnvironmentChange
            is MainSideEffect.AgeBandOverrideChange -> BrowserIntent.AgeBandOverrideChange
            is MainSideEffect.PrivacyCountryChange -> BrowserIntent.PrivacyCountryChange
            is MainSideEffect.LogoUploaded ->
                BrowserIntent.LogoUploaded(sideEffect.requestId, sideEffect.uri, sideEffect.source)
            is MainSideEffect.LogoUploadError ->
                BrowserIntent.LogoUploadError(sideEffect.requestId, sideEffect.error, sideEffect.source)
            else -> null
        }
        // The lambda parameter shadows the outer sideEffect, so the BrowserIntent is what gets
        // processed. If the browser view model is not found, the intent is dropped.
        sideEffectToSend?.let { sideEffect ->
            browserViewModelProvider.get("FragmentWebBrowser", BrowserViewModel2::class.java)?.process(sideEffect)
        }
        // The second pass runs even when the first pass already forwarded something.
        when (sideEffect) {
            is MainSideEffect.ConditionalDeepLink -> {
                val deepLink = sideEffect.deepLink
                val webAppId = sideEffect.webAppId
                // The next notification is shown in every case except one: the top content is the
                // web app the deep link targets, its fragment is found, its current URL is
                // non-empty, its strategy is "HiddenWhenPageIsActive", and both URLs have the same
                // path.
                when (val destination = sideEffect.currentViewState.topContent) {
                    is FragmentDestination.WebAppContent -> {
                        val webApp = destination.webApp
                        if (webApp.id == webAppId) {
                            // Fragments are tagged with the web app's id. as? gives null both when
                            // no fragment has that tag and when the fragment is not a
                            // WebAppFragment.
                            val webAppFragment = fragmentManager.findFragmentByTag(webApp.id) as? WebAppFragment
                            if (webAppFragment == null) {
                                notificationManager.showNextNotification()
                            } else {
                                val currentUrl = webAppFragment.currentWebViewUrl
                                val notificationStrategy = webApp.notificationStrategy
                                // A missing or empty current URL, or any strategy other than the
                                // hidden one, falls back to showing the notification.
                                if (currentUrl.isNullOrEmpty() ||
                                    notificationStrategy != "HiddenWhenPageIsActive"
                                ) {
                                    notificationManager.showNextNotification()
                                } else {
                                    // The notification stays hidden only when the open page has the deep link's path
                                    val queryPath = currentUrl.parseUri().path
                                    val deepPath = deepLink.parseUri().path
                                    // Only the path parts are compared. For example, a page at
                                    // /league/7?tab=a and a deep link to /league/7?tab=b have
                                    // equal paths, so the notification is dropped.
                                    if (queryPath != deepPath) {
                                        notificationManager.showNextNotification()
                                    } else {
                                        // Drops the next pending notification instead of showing it
                                        val nextNotification = if (notificationManager.pendingNotifications.isNotEmpty()) {
                                            notificationManager.pendingNotifications.removeAt(0)
                                        } else {
                                            null
                                        }
                                        nextNotification?.let {
                                            notificationManager.replacedNotifications.remove(it.id)
                                        }
                                    }
                                }
                            }
                        } else {
                            notificationManager.showNextNotification()
                        }
                    }
                    else -> notificationManager.showNextNotification()
                }
            }
            is MainSideEffect.OpenAccountLink -> {
                // Unlike the browser router's account-link branch, this one passes no navMethod.
                AccountLinkActivity.startActivityForNudgeResult(activity, navMethod = null, doNotCheckForThreshold = false)
            }
            is MainSideEffect.AccountLinkChange -> {
                // Only a change to linked shows a toast; unlinking is silent.
                if (sideEffect.linked) {
                    toastHelper.displayLinkedToast()
                }
            }
            is MainSideEffect.EmptyState -> {
                // Nothing opens when resolveAccountHold returns null.
                val accountHold = accountHoldHelper.resolveAccountHold(activity.applicationContext)
                accountHold?.let {
                    startAccountHoldActivity(activity, it, 139)
                }
            }
            is MainSideEffect.OpenWebView -> {
                activity.startActivity(WebViewIntents.createIntent(activity, sideEffect.url))
            }
            is MainSideEffect.ClearState -> {
                // subscribe() with no callbacks starts the settings flow, and nothing here uses
                // its result.
                marketingPrivacyService.showMarketingPrivacySettings(activity).subscribe()
            }
            is MainSideEffect.StartShare -> {
                val share = sideEffect.share
                // The analytics event is sent before the image is written and the share starts, so
                // it is recorded even if sharing does not proceed.
                courier.send(
                    ShareEvent(
                        analyticsEventName = share.analyticsName,
                        analyticsContentType = share.analyticsContentType,
                    ),
                )

                // An image Uri is created only when encodedImage is non-null; otherwise toShare
                // receives null.
                val image = share.encodedImage?.let(fileHelper::createImageUri)
                shareHelper.startShare(share.toShare(image), share.analyticsContentType)
            }
            is MainSideEffect.StartSystemBrowser -> {
                activityHelper.browse(sideEffect.url)
            }
            is MainSideEffect.StartVideo -> {
                val videoData = sideEffect.videoData
                // A prestitial ad reports an ErrorEvent and starts no playback at all.
                if (videoData.prestitialAd) {
                    courier.send(ErrorEvent("DMP does not support Prestitial Ad"))
                } else {
                    // A null videoObjects list gives an empty list. Mapped items that are not a
                    // MediaSource are filtered out.
                    val menuObjects = videoData.videoObjects?.asSequence()
                        ?.map(MediaSourceMapper(1))
                        ?.filterIsInstance<MediaSource>()
                        ?.toList()
                        ?: emptyList()

                    // Converts the web-app PlayLocation into the player's type of the same name.
                    // Only WebVal carries a value, its location string.
                    val playLocation = when (val location = videoData.playLocation) {
                        is PlayLocation.NewsFeed -> com.evtetec.player.data.PlayLocation.NewsFeed
                        is PlayLocation.PushNotification -> com.evtetec.player.data.PlayLocation.PushNotification
                        is PlayLocation.WebVal -> com.evtetec.player.data.PlayLocation.WebVal(location.location)
                        is PlayLocation.PlayerCard -> com.evtetec.player.data.PlayLocation.PlayerCard
                    }
                    // A null rosterPlayerIds list becomes empty; the other video fields are passed
                    // through as they are.
                    val intent = createMediaGatewayIntent(
                        context = activity,
                        authVideos = menuObjects,
                        playLocation = playLocation,
                        rosterPlayerIds = videoData.rosterPlayerIds ?: emptyList(),
                        playbackOrigin = videoData.playbackOrigin,
                        sportId = videoData.sportId,
                        adUnit = videoData.adUnit,
                    )
                    activity.startActivity(intent)
                }
            }
            is MainSideEffect.CrashApplication ->
                throw RuntimeException("Rowan's Legacy")
            is MainSideEffect.TestNotification -> {
                // The test notification carries no type, so its type check always fails
                NotificationTabs.tabNames
                throw NullPointerException("type")
            }
            is MainSideEffect.OpenedState -> {
                // The Confirm intent is sent to the image selector's view model only if one is
                // registered under "FragmentImageSelector".
                imageSelectorViewModelProvider.get("FragmentImageSelector", ImageSelectorViewModel::class.java)
                    ?.process(SelectorIntent.Confirm)
            }
            is MainSideEffect.CloseApp -> activity.finishAffinity()
            else -> Unit
        }
        // Third pass: web-app intents go to the view model registered under the web app's id.
        when (sideEffect) {
            is MainSideEffect.BackPressedWebApp -> {
                // Here the key comes from the side effect's webAppId, not from a web app object.
                // If no view model has that id, the back press is dropped.
                webAppViewModelProvider.get(sideEffect.webAppId, WebAppViewModel::class.java)
                    ?.process(WebAppIntent.BackPressed)
            }
            is MainSideEffect.OpenWebApp -> {
                // OpenWebApp and NavigateWebApp look up their view model the same way and differ
                // only in the WebAppIntent they send.
                webAppViewModelProvider.get(sideEffect.webApp.id, WebAppViewModel::class.java)?.process(
                    WebAppIntent.OpenWebApp(
                        sideEffect.webApp,
                        sideEffect.webAppUrl,
                    ),
                )
            }
            is MainSideEffect.NavigateWebApp -> {
                webAppViewModelProvider.get(sideEffect.webApp.id, WebAppViewModel::class.java)?.process(
                    WebAppIntent.NavigateWebApp(
                        sideEffect.webApp,
                        sideEffect.webAppUrl,
                    ),
                )
            }
            else -> Unit
        }
    }
}
