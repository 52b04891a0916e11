/*
 * Turns each MainActivityIntent into an Observable of MainActivityResult values for the main
 * screen. Most intents map straight to a single result. Initialization, deep links, modal and
 * browser URLs, the paywall and the return from a file result consult injected services: Play
 * Services, connectivity, the login session and onboarding flag, the web app gateway, entitlements
 * and the paywall repository. Startup chains the Play Services check, the connectivity check, deep
 * link handling and the onboarding check, and buildExceptionResult maps the first two checks'
 * failures to error results. Telemetry goes out through courier as a side effect, and the only
 * state kept between calls is the lazily built Moshi instance.
 */
package com.solrotix.fantasy.activity.main.viewmodel

import com.evtetec.ConnectivityService
import com.evtetec.commerce.PaywallContentAction
import com.evtetec.commerce.PaywallRepository
import com.evtetec.commerce.container.view.item.CommerceContainer
import com.evtetec.courier.Courier
import com.evtetec.helper.app.PlayServicesHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.log.DevLog
import com.evtetec.mvi.MviResultFactory
import com.evtetec.omniture.OmnitureUtils
import com.evtetec.purchase.PurchaseErrorTelxEvent
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.telx.event.WarningEvent
import com.evtetec.webapp.core.WebAppGateway
import com.evtetec.webapp.core.analytics.WebAppStartupEvent
import com.evtetec.webapp.service.api.config.model.WebApp
import com.melrolio.fantasyservice.notification.NotificationService
import com.solrotix.billing.BaseUserEntitlementManager
import com.solrotix.fantasy.FantasyStrings
import com.solrotix.fantasy.activity.browser.event.InternetConnectionEvent
import com.solrotix.fantasy.activity.main.GenericInitializationError
import com.solrotix.fantasy.activity.main.InitializationError
import com.solrotix.fantasy.activity.main.InitializationFailure
import com.solrotix.fantasy.activity.main.model.enums.MainActivityDialog
import com.solrotix.fantasy.activity.main.view.MainActivityIntent
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityResult.*
import com.solrotix.fantasy.application.telemetry.events.FantasyInitializationFailureEvent
import com.solrotix.fantasy.application.telemetry.events.FantasyRetryInitializationEvent
import com.solrotix.fantasy.firebase.FirebaseService
import com.solrotix.fantasy.notifications.FantasyNotification
import com.solrotix.onboarding.DidSession
import com.solrotix.onboarding.OneIdService
import com.google.android.gms.common.ConnectionResult
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONException
import org.json.JSONObject

/**
 * The computationScheduler parameter defaults to Schedulers.computation() and is read only in
 * appendVisitorId, where it is passed with the 500 millisecond wait between visitor-id attempts.
 */
class MainActivityResultFactory(private val oneIdService: OneIdService,
                                private val connectivityService: ConnectivityService,
                                private val stringHelper: StringHelper,
                                private val courier: Courier,
                                private val playServicesHelper: PlayServicesHelper,
                                private val userEntitlementManager: BaseUserEntitlementManager,
                                private val webAppGateway: WebAppGateway,
                                private val paywallRepository: PaywallRepository,
                                private val notificationService: NotificationService,
                                private val firebaseService: FirebaseService,
                                private val computationScheduler: Scheduler = Schedulers.computation()
) : MviResultFactory<MainActivityIntent, MainActivityResult> {

    /**
     * Built the first time trackOpenedAlert parses a notification payload, then reused for every
     * later payload.
     */
    private val moshi by lazy {
        Moshi.Builder().build()
    }


    /**
     * The when is used as an expression with no else branch, so every MainActivityIntent case must
     * be listed here. The plain branches wrap one result in Observable.just, which emits it once
     * and completes.
     */
    override fun create(intent: MainActivityIntent): Observable<MainActivityResult> {
        return when (intent) {
            is MainActivityIntent.Initialize -> {
                buildInitialize(intent.deepLinkData, intent.fromNotification)
            }
            is MainActivityIntent.ShareResult -> {
                // Reruns the full startup path with the default arguments, so there is no deep
                // link data and the deep link step contributes nothing.
                buildInitialize()
            }
            is MainActivityIntent.RetryInitialization -> {
                retryInitialization()
            }
            is MainActivityIntent.BackPressed -> {
                Observable.just(Back)
            }
            is MainActivityIntent.OpenBrowser -> {
                Observable.just(OpenWebBrowser())
            }
            is MainActivityIntent.AccountHold -> {
                Observable.just(GoToOnboarding)
            }
            is MainActivityIntent.ForcedRefresh -> {
                Observable.just(RefreshRequested(intent.forceRefresh))
            }
            is MainActivityIntent.ConditionalDeepLink -> {
                Observable.just(WebAppDeepLink(intent.deepLink, intent.webAppId))
            }
            is MainActivityIntent.DeepLinkIntent ->
                buildDeepLink(intent)

            is MainActivityIntent.WebAppStartup ->
                buildTrackedResult(intent)

            is MainActivityIntent.OpenWebApp ->
                openWebApp(intent.webApp, intent.webAppUrl)

            is MainActivityIntent.LoadPlayerCard -> buildLoadPlayerCard(intent)

            is MainActivityIntent.PlayerCardLoaded -> {
                Observable.just(LoadedPlayerCard)
            }

            is MainActivityIntent.ShowError -> {
               // Reuses the initialization failure path, so a FantasyInitializationFailureEvent is
               // sent for these errors as well.
               createErrorResultObservable(intent)
            }

            is MainActivityIntent.ActivityResultFlag -> {
                Observable.just(AccountLink(intent.linked))
            }

            is MainActivityIntent.FileResult -> {
                returnFromPaywall()
            }

            is MainActivityIntent.ConfigurationChanged -> {
                Observable.just(ConfigurationChanged(intent.configuration))
            }

            MainActivityIntent.UserLoggedOut -> {
                Observable.just(ResetAuthentication)
            }

            MainActivityIntent.NoOp -> {
                Observable.just(com.solrotix.fantasy.activity.main.viewmodel.MainActivityResult.NoOp)
            }

            MainActivityIntent.CleanAuthentication -> {
                Observable.just(CleanAuthentication)
            }

            is MainActivityIntent.EspnPlusPaywall -> {
                buildEspnPlusPaywall(intent.paywallTag)
            }

            is MainActivityIntent.VideoIntent -> {
                Observable.just(StartVideo(intent.videoData))
            }
            MainActivityIntent.ManageSubscriptions -> {
                Observable.just(ManageSubscriptions)
            }
            MainActivityIntent.Refresh -> {
                Observable.just(SubscriptionStatus)
            }
            MainActivityIntent.SubscriptionSupport -> {
                Observable.just(com.solrotix.fantasy.activity.main.viewmodel.MainActivityResult.SubscriptionSupport)
            }
            MainActivityIntent.DismissDialog -> {
                Observable.just(com.solrotix.fantasy.activity.main.viewmodel.MainActivityResult.DismissDialog)
            }
            is MainActivityIntent.StartShare -> {
                Observable.just(StartShare(intent.share))
            }
            is MainActivityIntent.PrivacySettings -> {
                Observable.just(com.solrotix.fantasy.activity.main.viewmodel.MainActivityResult.MarketingPrivacySettings)
            }
            MainActivityIntent.Back -> {
                Observable.just(Back)
            }
            is MainActivityIntent.OpenFragment -> {
                Observable.just(com.solrotix.fantasy.activity.main.viewmodel.MainActivityResult.OpenFragment(intent.fragmentTag))
            }
            is MainActivityIntent.OpenModal -> {
                validateOpenModalUrl(intent.url)
            }
            is MainActivityIntent.OpenSystemBrowser -> {
                validateSystemBrowserUrl(intent.url)
            }
            is MainActivityIntent.CloseFragment -> {
                Observable.just(com.solrotix.fantasy.activity.main.viewmodel.MainActivityResult.CloseFragment(intent.fragmentTag))
            }
        }
    }

    private fun createErrorResultObservable(intent: MainActivityIntent.ShowError): Observable<MainActivityResult> {
        return buildInitializationFailure(intent.errorMessage, GenericInitializationError(intent.errorDetail))
                .c1(RemoveContent)
    }

    private fun returnFromPaywall(): Observable<MainActivityResult> {
        // hasSubscriptions is checked right away, when the intent is turned into a stream. Only
        // when it is false does the anonymous-premium Single run; true maps to
        // ReturnToPaywallSuccess and false to NoOp.
        return if (userEntitlementManager.hasSubscriptions()) {
            Observable.just(LaunchAccountHold)
        } else {
            userEntitlementManager.isAnonymousPremiumUser(oneIdService).map {
                if (it) ReturnToPaywallSuccess
                else com.solrotix.fantasy.activity.main.viewmodel.MainActivityResult.NoOp
            }.toObservable()
        }
    }

    private fun retryInitialization(): Observable<MainActivityResult> {
        // The retry event is sent as soon as the intent is handled, before anything subscribes to
        // the returned stream.
        courier.send(FantasyRetryInitializationEvent())
        return this.buildInitialize()
    }

    private fun verifyPlayServices(): Completable {
        return Completable.create {
            // Completable.create defers the check until subscription. Any code other than SUCCESS
            // is carried inside PlayServicesException, and buildExceptionResult later reports that
            // code.
            val result : Int = playServicesHelper.checkPlayServices()
            if (result == ConnectionResult.SUCCESS) it.onComplete()
            else it.onError(PlayServicesException(result))
        }
    }

    private fun verifyInternetConnection(): Completable {
        return Completable.create {
            // A missing connection becomes InternetConnectionException, which buildExceptionResult
            // turns into the no-internet error result.
            if (connectivityService.internetConnected()) {
                it.onComplete()
            } else {
                it.onError(InternetConnectionException())
            }
        }
    }

    private fun buildInitialize(
        deepLinkData: String = "",
        fromNotification: Boolean = false
    ): Observable<MainActivityResult> {
        // The Play Services check comes first in the chain. When it fails, its
        // PlayServicesException goes to buildExceptionResult, which either returns an error result
        // or passes the throwable on unchanged.
        return verifyPlayServices()
            .e(verifyInternetConnection())
            .h(buildDeepLinkObservable(deepLinkData, fromNotification, true))
            .l1(checkOnboarding())
            .l1(buildOpenWebBrowserResult())
            .M0 { buildExceptionResult(it) }
            .c1(RemoveContent)
    }

    private fun buildDeepLinkObservable(
        deepLinkData: String,
        fromNotification: Boolean,
        startup: Boolean
    ): Observable<MainActivityResult> {
        // short cut in case of a blank deep link
        val deepLink = extractDeepLink(deepLinkData, fromNotification)
        // A blank link returns early, so no web app lookup runs and a notification open is not
        // tracked.
        if (deepLink.isBlank()) return Observable.empty()
        // startup is true only when this is called from buildInitialize; buildDeepLink passes
        // false.
        var deepLinkResults = deepLinkResult(deepLink, fromNotification, startup)
        if (fromNotification) {
            // For notification opens, the opened-alert tracking stream is placed ahead of the deep
            // link results in the list.
            deepLinkResults = Observable.p(
                listOf(
                    trackOpenedAlert(deepLinkData),
                    deepLinkResults
                )
            )
        }
        return deepLinkResults
    }

    private fun buildTrackedResult(intent: MainActivityIntent.WebAppStartup): Observable<MainActivityResult> {
        // Copies the intent's fields unchanged; no event is sent here.
        return Observable.just(
            TrackedWebApp(intent.url, intent.webAppId, intent.source, intent.title, intent.tag)
        )
    }

    private fun checkOnboarding(): Observable<MainActivityResult> {
        // Onboarding counts as done if the session is logged in or the flag is set. For example, a
        // logged-out user with the flag true yields an empty stream, and with both false the
        // stream yields OpenWebBrowser and then GoToOnboarding.
        return Single.zip(
            oneIdService.session,
            oneIdService.onboardingFlag,
            BiFunction<DidSession, Boolean, Boolean> { oneIdSession, hasPassedOnboarding ->
                return@BiFunction oneIdSession.isLoggedIn || hasPassedOnboarding
            }).flatMapObservable { onboardingSatisfied ->
            if (onboardingSatisfied) return@flatMapObservable Observable.empty()
            return@flatMapObservable Observable.just(
                OpenWebBrowser(),
                GoToOnboarding
            )
        }
    }

    /**
     * Only the two connection-check exceptions become results. Any other throwable is passed on as
     * an Observable error.
     */
    private fun buildExceptionResult(throwable: Throwable): Observable<MainActivityResult> {
        return when (throwable) {
            is PlayServicesException -> {
                val googleErrorCode = throwable.resultCode
                courier.send(ErrorEvent("Play Service Error: $googleErrorCode", throwable))
                buildInitializationFailure(stringHelper.retrieve(FantasyStrings.playServicesErrorMessage),
                                           InitializationError(stringHelper.retrieve(FantasyStrings.playServicesErrorDetail), googleErrorCode))
            }
            is InternetConnectionException -> {
                courier.send(InternetConnectionEvent)
                buildInitializationFailure(stringHelper.retrieve(FantasyStrings.noInternetErrorMessage),
                                           GenericInitializationError(stringHelper.retrieve(FantasyStrings.noInternetErrorDetail)))
            }
            else -> Observable.error(throwable)
        }
    }

    private fun buildInitializationFailure(errorMessage: String,
                                           initializationError: InitializationFailure): Observable<MainActivityResult> {
        // The failure event is sent when this method is called, not when the returned Observable
        // is subscribed.
        courier.send(FantasyInitializationFailureEvent(initializationError))
        return Observable.just(ShowInitializationError(errorMessage, initializationError))

    }

    private fun buildOpenWebBrowserResult(): Observable<MainActivityResult> = Observable.just(OpenWebBrowser())

    private fun deepLinkResult(
        deepLink: String,
        fromNotification: Boolean,
        startup: Boolean
    ): Observable<MainActivityResult> {
        // When the gateway resolves the link to a web app, the visitor id is added to the URL. A
        // WebAppStartupEvent with source "Push Notification" is then sent, and WebAppOpened is
        // emitted, preceded by OpenWebBrowser on startup.
        return webAppGateway.webAppFromUrl(deepLink).flatMap {
            appendVisitorId(deepLink).map {
                    modifiedUrl -> it to modifiedUrl
            }.toMaybe()
        }.flatMapObservable { (webApp, webAppUrl) ->
            courier.send(WebAppStartupEvent(deepLink, "Push Notification", webApp.id))
            val result = WebAppOpened(webApp, webAppUrl)

            return@flatMapObservable if (startup) {
                Observable.just(OpenWebBrowser(), result)
            } else {
                Observable.just(result)
            }
        }.l1(
            Observable.just(DeepLink(deepLink, fromNotification))
        )
    }

    private fun buildDeepLink(intent: MainActivityIntent.DeepLinkIntent): Observable<MainActivityResult> {
        // The session is read first so that, for notification links, its swid can be compared with
        // the notification's. A mismatch only sends a warning, and the link is still handled with
        // startup false.
        return oneIdService.session.flatMapObservable { oneIdSession ->
            if (intent.fromNotification && oneIdSession.swid != intent.swid) {
                courier.send(WarningEvent("""SWID mismatch. User Swid:${oneIdSession.swid} - Notification Swid:${intent.swid}"""))
            }
            buildDeepLinkObservable(intent.deepLinkData, intent.fromNotification, false)
        }
    }

    private fun openWebApp(webApp: WebApp, webAppUrl: String): Observable<MainActivityResult> {
        // The "Button" startup event is sent right away. The emitted URL carries the visitor id,
        // or is the unchanged URL if every attempt to add it failed.
        courier.send(WebAppStartupEvent(webAppUrl, "Button", webApp.id))
        return appendVisitorId(webAppUrl).map<MainActivityResult> {
            modifiedUrl -> OpenWebApp(webApp, modifiedUrl)
        }.toObservable()
    }

    private fun validateOpenModalUrl(url: String): Observable<MainActivityResult> {
        // Three results are built for the URL in this order: a matching web app, a fantasy deep
        // link and a plain OpenWebView. buildFantasyUrlResult is evaluated as an argument, so its
        // pattern test runs when this method is called.
        return webAppGateway.webAppFromUrl(url)
            .flatMapObservable { openWebApp(it, url) }
            .l1(buildFantasyUrlResult(url))
            .l1(Observable.just(OpenWebView(url)))
    }

    private fun validateSystemBrowserUrl(url: String): Observable<MainActivityResult> {
        // Built the same way as validateOpenModalUrl, except that the last result is
        // StartSystemBrowser.
        return webAppGateway.webAppFromUrl(url)
            .flatMapObservable { openWebApp(it, url) }
            .l1(buildFantasyUrlResult(url))
            .l1(Observable.just(StartSystemBrowser(url)))
    }

    // URLs of the fantasy site are turned into deep links
    private fun buildFantasyUrlResult(url: String): Observable<MainActivityResult> {
        // The pattern accepts http or https, a host with an optional "qa", then one of five sport
        // segments followed by a slash and a word character. For example, a football path with a
        // team name after it qualifies, while a golf path does not.
        return if (Regex("https?://league(qa)?.example/(baseball|basketball|football|hockey|womens-basketball)/(\\w).*").g(url)) {
            Observable.just(DeepLink(url, false))
        } else {
            Observable.empty()
        }
    }

    private fun buildLoadPlayerCard(intent: MainActivityIntent.LoadPlayerCard): Observable<MainActivityResult> =
        Observable.just(LoadPlayerCard(intent.id))

    // retries with a delay while the attempt counter allows it, then falls back to the plain url
    private fun appendVisitorId(url: String): Single<String> {
        // When attempts to add the visitor id stop, onErrorReturnItem emits the original url, so
        // callers never see an error from this Single.
        return OmnitureUtils.appendVisitorIdToUrl(url)
            .retryWhen { errors ->
                val counterAttempts = AtomicInteger()
                errors.U { counterAttempts.getAndIncrement() != 3 }
                    .s { Flowable.W(500, TimeUnit.MILLISECONDS, computationScheduler) }
            }
            .onErrorReturnItem(url)
    }

    /**
     * The token request is resubscribed once on error before failing. Payload parsing runs inside
     * the flatMapCompletable lambda, so a parse exception ends this stream with an error.
     */
    private fun trackOpenedAlert(deepLinkData: String): Observable<MainActivityResult> =
        firebaseService.token().retry(1).flatMapCompletable { firebaseToken ->
            val fantasyNotification : FantasyNotification? =
                moshi.adapter(FantasyNotification::class.java).fromJson(deepLinkData)
            // If parsing yields null or the payload has no alertId, an empty id is sent along with
            // the token.
            notificationService.trackOpenedAlert(fantasyNotification?.alertId ?: "", firebaseToken, "90")
        }.F().toObservable()

    private fun buildEspnPlusPaywall(paywallTag: String): Observable<MainActivityResult> {
        // Both Singles are created up front and then combined by zip, so the region check and the
        // paywall lookup are both subscribed.
        val hasEntitlement = userEntitlementManager.isUserInSupportedRegion()
        val contentAction = paywallRepository.checkPaywall(PaywallContentAction.Generic)

        return Single.zip(
            hasEntitlement,
            contentAction,
            BiFunction<Boolean, CommerceContainer, MainActivityResult> { userInSupportedRegion, commerceContainer ->
                if (!userInSupportedRegion) {
                    courier.send(PurchaseErrorTelxEvent("User is not in a supported region."))
                    return@BiFunction ShowDialog(MainActivityDialog.PAYWALL_ERROR_LOCATION)
                }
                return@BiFunction ShowPaywall(commerceContainer, paywallTag)
            })
            .onErrorResumeNext {
                // An error from either Single is replaced by the generic paywall error dialog, so
                // this stream does not fail.
                Single.just(ShowDialog(MainActivityDialog.PAYWALL_ERROR_GENERIC))
            }.toObservable()
    }

    /**
     * Raw data is used as-is unless it came from a notification. Notification data is read as
     * JSON, and only a "deepLink" key replaces it: for example, an object with deepLink set to "x"
     * yields "x". JSON without that key, or data that is not valid JSON, is returned unchanged.
     */
    private fun extractDeepLink(deepLinkData: String, fromNotification: Boolean) = if (!fromNotification) {
        deepLinkData
    } else {
        try {
            val deepLinkJsonObject = JSONObject(deepLinkData)
            if (deepLinkJsonObject.has("deepLink"))
                deepLinkJsonObject.optString("deepLink")
            else
                deepLinkData

        } catch (e: JSONException) {
            DevLog.debug("Deeplink is not a valid json $e")
            deepLinkData
        }
    }
}
