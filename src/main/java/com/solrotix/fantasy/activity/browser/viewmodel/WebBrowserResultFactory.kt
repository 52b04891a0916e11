/*
 * Turns each browser intent into an RxJava stream of WebBrowserResult values for the MVI loop.
 * Most intents map straight to a matching result through Observable.just. The rest combine the
 * identity session, the Firebase ID token, entitlement refreshes, paywall, ad-id, clipboard and
 * watch-provider services, reporting telemetry through courier as they go. Every session-based
 * path writes the same three cookies onto each configured domain through applySessionCookies. Only
 * one piece of mutable state is shared: guestRefreshNeeded, which launchLogin clears and
 * cleanAuthentication reads and resets.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.evtetec.ConnectivityService
import com.evtetec.Cookie
import com.evtetec.CookieDomain
import com.evtetec.CookieService
import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.braze.helper.BrazeHelper
import com.evtetec.commerce.PaywallContentAction
import com.evtetec.commerce.PaywallRepository
import com.evtetec.commerce.container.view.item.CommerceContainer
import com.evtetec.common.DeviceInfo
import com.evtetec.courier.Courier
import com.evtetec.helper.app.AssetHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.libmarketingprivacy.MarketingPrivacyService
import com.evtetec.mvi.MviResultFactory
import com.evtetec.purchase.FentatiaPurchaseProvider
import com.evtetec.purchase.PurchaseErrorTelxEvent
import com.evtetec.share.ClipboardService
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.webapp.core.WebAppGateway
import com.evtetec.webapp.service.config.WebAppConfigService
import com.jalnovo.sdk.orchestration.common.Session
import com.melrolio.fantasyservice.StandardQueryParameters
import com.melrolio.fantasyservice.location.IpLookupService
import com.solrotix.articleviewer.ArticleService
import com.solrotix.billing.BaseUserEntitlementManager
import com.solrotix.billing.configuration.DssSettingsRepository
import com.solrotix.fantasy.StringResources
import com.solrotix.fantasy.activity.browser.event.WebBrowserReloadEvent
import com.solrotix.fantasy.activity.browser.model.CopyClipboardResponse
import com.solrotix.fantasy.activity.browser.model.GroupJson
import com.solrotix.fantasy.activity.browser.model.WebViewConfiguration
import com.solrotix.fantasy.activity.browser.model.createGroupJson
import com.solrotix.fantasy.activity.browser.model.enums.WebBrowserDialog
import com.solrotix.fantasy.activity.browser.view.CincoWebEngine
import com.solrotix.fantasy.activity.browser.view.WebBrowserIntent
import com.solrotix.fantasy.activity.browser.view.WebBrowserReloadReason
import com.solrotix.fantasy.application.telemetry.CincoTelxBuilder
import com.solrotix.fantasy.application.telemetry.events.FantasyAppStartupCompleteEvent
import com.solrotix.fantasy.application.telemetry.events.LaunchLogoutEvent
import com.solrotix.fantasy.application.telemetry.events.LogoutClosedEvent
import com.solrotix.fantasy.application.telemetry.events.LogoutEvent
import com.solrotix.fantasy.firebase.FirebaseService
import com.solrotix.fantasy.sharedPreferences.BranchSettingsRepository
import com.solrotix.fantasy.sharedPreferences.DarkModeSettingsRepository
import com.solrotix.onboarding.OneIdEvent
import com.solrotix.onboarding.OneIdGuest
import com.solrotix.onboarding.OneIdRequestData
import com.solrotix.onboarding.OneIdService
import com.solrotix.onboarding.OneIdSession
import com.solrotix.onboarding.event.LaunchLoginEvent
import com.solrotix.onboarding.event.LoginCancelledEvent
import com.solrotix.onboarding.event.LoginErrorEvent
import com.solrotix.onboarding.event.LoginSuccessEvent
import com.solrotix.onboarding.event.LogoutErrorEvent
import com.solrotix.onboarding.event.ProfileErrorEvent
import com.solrotix.onboarding.event.ProfileLogoutEvent
import com.solrotix.watchsdk.WatchSdkService
import com.solrotix.watchsdk.data.ManageTvProviderEvent
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlin.Lazy
import kotlin.Pair

/**
 * A [MviResultFactory] that is responsible for mapping webview intent actions to their
 * corresponding result state.
 */
class WebBrowserResultFactory(
    private val assetHelper: AssetHelper,
    private val stringHelper: StringHelper,
    private val oneIdService: OneIdService,
    private val oneIdRequestDataProvider: Provider<OneIdRequestData>,
    private val firebaseService: FirebaseService,
    private val articleService: ArticleService,
    private val cookieService: CookieService,
    private val userEntitlementManager: BaseUserEntitlementManager,
    private val courier: Courier,
    private val cincoTelxBuilder: CincoTelxBuilder,
    private val connectivityService: ConnectivityService,
    private val webViewConfiguration: WebViewConfiguration,
    private val clipboardService: ClipboardService,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val deviceInfo: DeviceInfo,
    private val ipLookupService: IpLookupService,
    private val watchSdkService: WatchSdkService,
    private val advertisingIdService: AdvertisingIdService,
    private val standardQueryParameters: StandardQueryParameters,
    private val brazeHelper: BrazeHelper,
    private val paywallRepository: PaywallRepository,
    private val purchaseProvider: FentatiaPurchaseProvider,
    private val espnDomains: List<String>,
    private val performanceStatsSharedPreferences: SharedPreferences,
    private val dssSettingsRepository: DssSettingsRepository,
    private val darkModeSettingsRepository: DarkModeSettingsRepository,
    private val branchSettingsRepository: BranchSettingsRepository,
    private val marketingPrivacyService: MarketingPrivacyService,
    private val webAppGateway: WebAppGateway,
    private val webAppConfigService: WebAppConfigService
) : MviResultFactory<WebBrowserIntent, WebBrowserResult> {

    // Built on first use and then reused, so every cookie write targets one fixed domain list;
    // duplicate entries in espnDomains are kept as separate CookieDomain values.
    private val cookieDomains: Lazy<List<CookieDomain>> = lazy {
        espnDomains.asSequence().map { CookieDomain(it) }.toList()
    }

    // Starts true and is cleared only when a login is launched while the session is already logged
    // in; cleanAuthentication reads it to choose between LoggedOut and ResetAuthentication and
    // sets it back to true.
    private var guestRefreshNeeded = true

    // The when is an expression with no else branch, so every WebBrowserIntent subtype must be
    // handled here or the code will not compile. Some branches run side effects as soon as create
    // is called, before anyone subscribes: article caching, reload telemetry, startup telemetry,
    // the auth flag change and engine construction.
    override fun create(intent: WebBrowserIntent): Observable<WebBrowserResult> {
        return when (intent) {
            is WebBrowserIntent.Launch -> launchEngine(intent.initialDeepLink, intent.fromNotification)
            // Emits NoOp on success; its real effect is writing cookies and refreshing
            // subscriptions, or ShowError if the session or token cannot be loaded.
            WebBrowserIntent.LoadCookiesAndEntitlements -> buildLoadCookiesAndEntitlements()
            is WebBrowserIntent.StartVideo -> Observable.just(WebBrowserResult.StartVideo(intent.videoData))
            WebBrowserIntent.LaunchLogin -> buildLaunchLogin()
            WebBrowserIntent.LaunchLogout -> buildLaunchLogout()
            is WebBrowserIntent.RefreshAuthentication -> buildRefreshAuthentication(intent.forceRefresh)
            is WebBrowserIntent.DeepLink -> Observable.just(WebBrowserResult.DeepLink(intent.url, intent.fromNotification))
            WebBrowserIntent.BackPressed -> Observable.just(WebBrowserResult.BackPressed)
            WebBrowserIntent.Exit -> Observable.just(WebBrowserResult.Exit)
            is WebBrowserIntent.ShowArticle -> buildArticleResult(intent)
            WebBrowserIntent.ShowMarketingPrivacySettings -> Observable.just(WebBrowserResult.ShowMarketingPrivacySettings)
            WebBrowserIntent.NoOp -> Observable.just(WebBrowserResult.NoOp)
            WebBrowserIntent.NativeDebugSettings -> Observable.just(WebBrowserResult.NativeDebugSettings)
            is WebBrowserIntent.LoadPlayerCard -> Observable.just(
                WebBrowserResult.LoadPlayerCard(
                    intent.id
                )
            )
            WebBrowserIntent.LoadedPlayerCard -> Observable.just(WebBrowserResult.LoadedPlayerCard)
            WebBrowserIntent.ClosedPlayerCard -> Observable.just(
                WebBrowserResult.ClosedPlayerCard)
            WebBrowserIntent.HidePlayerCard -> Observable.just(WebBrowserResult.HidePlayerCard)
            WebBrowserIntent.ManageSubscriptions -> Observable.just(WebBrowserResult.ManageSubscriptions)
            WebBrowserIntent.SubscriptionSupport -> Observable.just(WebBrowserResult.SubscriptionSupport)
            WebBrowserIntent.Loading -> Observable.just(WebBrowserResult.Loading)
            // The startup telemetry event is sent at this call, not on subscription.
            WebBrowserIntent.StartupComplete -> startupComplete()
            is WebBrowserIntent.Reloading -> Observable.just(WebBrowserResult.Reloading(intent.message))
            is WebBrowserIntent.Reload -> handleReload(intent)
            is WebBrowserIntent.LinkAccounts -> Observable.just(WebBrowserResult.LinkAccounts(intent.navMethod))
            WebBrowserIntent.SubscriptionStatus -> Observable.just(WebBrowserResult.SubscriptionStatus)
            WebBrowserIntent.ApplicationEnterForeground -> Observable.just(WebBrowserResult.ApplicationEnterForeground)
            WebBrowserIntent.ApplicationEnterBackground -> Observable.just(WebBrowserResult.ApplicationEnterBackground)
            WebBrowserIntent.ScreenBecomesActive -> Observable.just(WebBrowserResult.ScreenBecomesActive)
            WebBrowserIntent.ScreenWillResignActive -> Observable.just(WebBrowserResult.ScreenWillResignActive)
            is WebBrowserIntent.StartSystemBrowser -> Observable.just(
                WebBrowserResult.StartSystemBrowser(
                    intent.url
                )
            )
            is WebBrowserIntent.StartShare -> Observable.just(
                WebBrowserResult.StartShare(
                    intent.shareData
                )
            )
            // The result is ManageTvProvider(true) only when a provider is authenticated and the
            // management screen reports true; any other outcome gives ManageTvProvider(false).
            WebBrowserIntent.ManageTvProvider -> manageTvProvider()
            is WebBrowserIntent.StartEmailShare -> Observable.just(
                WebBrowserResult.StartEmailShare(
                    intent.shareData
                )
            )
            is WebBrowserIntent.StartMessageShare -> Observable.just(
                WebBrowserResult.StartMessageShare(
                    intent.shareData
                )
            )
            is WebBrowserIntent.StartTwitterShare -> Observable.just(
                WebBrowserResult.StartTwitterShare(
                    intent.shareData
                )
            )
            is WebBrowserIntent.StartFacebookShare -> Observable.just(
                WebBrowserResult.StartFacebookShare(
                    intent.shareData
                )
            )
            is WebBrowserIntent.CopyToClipboard -> copyClipboard(intent.clipboardData)
            is WebBrowserIntent.RetrieveAdValues -> buildAdValues()
            is WebBrowserIntent.ProviderLoginStatus -> Observable.just(
                WebBrowserResult.ProviderLoginStatus(
                    intent.providerLoginStatus
                )
            )
            is WebBrowserIntent.LoadEspnWebView -> Observable.just(
                WebBrowserResult.LoadEspnWebView(
                    intent.url
                )
            )
            WebBrowserIntent.InjectJsInEspnPage -> injectJsInEspnPage()
            WebBrowserIntent.RefreshGuestDataAndExitWebView -> refreshGuestDataAndExitWebView()
            is WebBrowserIntent.EspnWebViewLogin -> buildEspnWebViewLogin(intent.loginCallbackUrl)
            is WebBrowserIntent.LaunchEspnApp -> Observable.just(
                WebBrowserResult.LaunchEspnApp(
                    intent.espnAppIntent
                )
            )
            // Passes straight through; cleanAuthentication below produces the same result when a
            // logged-in login preceded the logout.
            WebBrowserIntent.ResetAuthentication -> Observable.just(
                WebBrowserResult.ResetAuthentication)
            is WebBrowserIntent.ShowEspnPlusPaywall -> buildEspnPlusPaywall(intent.paywallTag)
            is WebBrowserIntent.ReturnFromPaywall -> returnFromPaywall(intent.paywallTag)
            WebBrowserIntent.DismissDialog -> Observable.just(WebBrowserResult.DismissDialog)
            is WebBrowserIntent.ConfigurationChanged -> Observable.just(
                WebBrowserResult.ConfigurationChanged(
                    intent.configuration
                )
            )
            WebBrowserIntent.LaunchOneIdProfile -> launchOneIdProfile()
            is WebBrowserIntent.SetTheme -> Observable.just(
                WebBrowserResult.SetTheme(
                    intent.theme
                )
            )
            WebBrowserIntent.ShowAppRater -> Observable.just(WebBrowserResult.ShowAppRater)
            is WebBrowserIntent.OpenWebApp -> Observable.just(
                WebBrowserResult.OpenWebApp(
                    intent.webAppUrl,
                    intent.webApp
                )
            )
            WebBrowserIntent.WebBrowserBackground -> Observable.just(WebBrowserResult.WebBrowserBackground)
            WebBrowserIntent.WebBrowserForeground -> Observable.just(WebBrowserResult.WebBrowserForeground)
            // Logs out and rebuilds the session; the result type depends on guestRefreshNeeded.
            WebBrowserIntent.CleanAuthentication -> cleanAuthentication()
            // Relaunch builds a fresh engine with no deep link and not marked as coming from a
            // notification.
            WebBrowserIntent.Relaunch -> launchEngine(null, false)
        }
    }

    // The result is chosen and the flag is reset when this method is called, not on subscription.
    // Example: after a login launched from a logged-in session, guestRefreshNeeded is false, so
    // this returns ResetAuthentication and sets the flag to true; a second call then gets
    // LoggedOut.
    private fun cleanAuthentication(): Observable<WebBrowserResult> {
        var loggedInBehavior: WebBrowserResult = WebBrowserResult.LoggedOut

        if (!guestRefreshNeeded) {
            // Resetting flag for a new logout.
            guestRefreshNeeded = true
            loggedInBehavior = WebBrowserResult.ResetAuthentication
        }

        // The lambda ignores the loggedIn flag: it always sends LogoutEvent and returns the result
        // chosen above, after logout and cookie reapplication finish.
        return authenticate {
            courier.send(LogoutEvent)
            loggedInBehavior
        }.toObservable()
    }

    // Articles are cached right away so the result only needs to carry their ids; the viewer is
    // expected to look them up from the cache.
    private fun buildArticleResult(intent: WebBrowserIntent.ShowArticle): Observable<WebBrowserResult> {
        articleService.cacheArticles(intent.articles)
        return Observable.just(
            WebBrowserResult.ShowArticle(
                intent.title,
                intent.articles.map {
                    // Order of ids follows the order of intent.articles.
                    it.id
                },
                intent.lightThemeHeaderBackgroundHexColor,
                intent.responseAnalytics,
                intent.deeplinkHeaderType
            )
        )
    }

    // Telemetry is sent immediately. When displayError is false the reload is silent and only
    // Loading is emitted.
    private fun handleReload(intent: WebBrowserIntent.Reload): Observable<WebBrowserResult> {
        courier.send(WebBrowserReloadEvent(intent.reloadReason, intent.displayError))
        return if (intent.displayError) {
            Observable.just(reloadReasonResult(intent.reloadReason))
        } else {
            Observable.just(WebBrowserResult.Loading)
        }
    }

    // The callback reason has its own message; the two missing-load reasons share
    // reloadErrorMessage and differ only in their button label.
    private fun reloadReasonResult(reloadReason: WebBrowserReloadReason): WebBrowserResult.ShowError {
        return when (reloadReason) {
            WebBrowserReloadReason.CALLBACK_RELOAD -> WebBrowserResult.ShowError(
                stringHelper.retrieve(StringResources.reloadCallbackMessage),
                stringHelper.retrieve(StringResources.reloadCallbackButton)
            )

            WebBrowserReloadReason.APP_WRAP_DID_FINISH_LOAD_MISSING -> WebBrowserResult.ShowError(
                stringHelper.retrieve(StringResources.reloadErrorMessage),
                stringHelper.retrieve(StringResources.appWrapReloadButton)
            )

            WebBrowserReloadReason.JAVASCRIPT_DID_FINISH_LOAD_MISSING -> WebBrowserResult.ShowError(
                stringHelper.retrieve(StringResources.reloadErrorMessage),
                stringHelper.retrieve(StringResources.javascriptReloadButton)
            )
        }
    }

    // Session and token are each retried once, so each gets up to two attempts. The subscription
    // refresh cannot fail the zip: its error is reported and replaced with Unit.
    private fun buildLoadCookiesAndEntitlements(): Observable<WebBrowserResult> {
        return Single.zip(
            oneIdService.getSession().retry(1),
            firebaseService.getIdToken().retry(1),
            userEntitlementManager.refreshSubscriptions(oneIdService)
                .doOnError { error -> courier.send(ErrorEvent("Failed to refresh subscriptions.", error)) }
                .onErrorComplete()
                .toSingleDefault(Unit),
            Function3<OneIdSession, String, Unit, Pair<OneIdSession, String>> {
                // The Unit from the subscription refresh only makes the zip wait for it and is
                // dropped.
                oneIdSession: OneIdSession,
                firebaseId: String,
                _: Unit ->
                Pair(oneIdSession, firebaseId)
            }
        )
            .map { (oneIdSession, firebaseId) ->
                applySessionCookies(oneIdSession.swid, oneIdSession.s2Token, firebaseId)
                // Fires an independent refresh when entitlements disagree with the session; it
                // does not delay the NoOp emitted next.
                entitlementDiscrepancyCheck(oneIdSession, firebaseId)
                // The upcast lets onErrorReturnItem below supply a ShowError in the same Single
                // type.
                WebBrowserResult.NoOp as WebBrowserResult
            }
            .doOnError { error ->
                courier.send(ErrorEvent("Cookies and Entitlements Load Error.", BootstrapException(error)))
            }
            .onErrorReturnItem(
                WebBrowserResult.ShowError(
                    stringHelper.retrieve(StringResources.reloadErrorMessage),
                    stringHelper.retrieve(StringResources.loadErrorButton)
                )
            )
            .toObservable()
            .subscribeOn(ioScheduler)
    }

    /**
     * Creates a [CincoWebEngine] for the web browser.
     */
    private fun launchEngine(
        initialDeepLink: String?,
        fromNotification: Boolean
    ): Observable<WebBrowserResult> {
        // The engine is constructed when this method is called, since Observable.just takes an
        // already built value. A null branch falls back to the default branch string, and a
        // missing engine script resource becomes an empty string.
        return Observable.just(
            WebBrowserResult.Initialize(
                CincoWebEngine(
                    connectivityService,
                    userEntitlementManager,
                    courier,
                    webViewConfiguration,
                    initialDeepLink,
                    fromNotification,
                    branchSettingsRepository.getBranch() ?: stringHelper.retrieve(StringResources.defaultBranch),
                    assetHelper.resourceFile(stringHelper.retrieve(StringResources.cincoWebEngineScript)) ?: "",
                    firebaseService,
                    ipLookupService,
                    deviceInfo = deviceInfo,
                    watchSdkService = watchSdkService,
                    cincoTelxBuilder = cincoTelxBuilder,
                    standardQueryParameters = standardQueryParameters,
                    espnDomains = espnDomains,
                    brazeHelper = brazeHelper,
                    performanceStatsSharedPreferences = performanceStatsSharedPreferences,
                    dssSettingsRepository = dssSettingsRepository,
                    darkModeSettingsRepository = darkModeSettingsRepository,
                    branchSettingsRepository = branchSettingsRepository,
                    marketingPrivacyService = marketingPrivacyService,
                    webAppGateway = webAppGateway,
                    webAppConfigService = webAppConfigService
                )
            )
        )
    }

    // Always emits NoOp; the point is the cookie rewrite and subscription refresh, with
    // forceRefresh routing through refreshGuestInfo.
    private fun buildRefreshAuthentication(forceRefresh: Boolean): Observable<WebBrowserResult> {
        return constructResultFromSession(forceRefresh) {
            WebBrowserResult.NoOp
        }.toObservable()
    }

    // Launch telemetry is sent on subscription, before the session lookup inside launchLogin.
    private fun buildLaunchLogin() =
        launchLogin { WebBrowserResult.NoOp }
            .doOnSubscribe { courier.send(LaunchLoginEvent("cinco")) }

    // Logout always maps to NoOp. Errors are reported and still passed downstream, since there is
    // no error fallback.
    private fun buildLaunchLogout() =
        oneIdService.launchLogout()
            .doOnSuccess {
                // Only a cancelled logout gets its own telemetry event; other outcomes send
                // nothing extra.
                if (it == OneIdEvent.Cancelled) {
                    courier.send(LogoutClosedEvent)
                }
            }
            .map { WebBrowserResult.NoOp as WebBrowserResult }
            .doOnSubscribe { courier.send(LaunchLogoutEvent) }
            .doOnError { courier.send(LogoutErrorEvent(it)) }
            .toObservable()

    // Cookies are written inside the zipper, before resultBehavior runs. The result then waits for
    // the subscription refresh, whose failure is reported and swallowed. Session and token errors
    // still fail the Maybe, which never completes empty.
    private fun constructResultFromSession(
        forceRefresh: Boolean = false,
        resultBehavior: (loggedIn: Boolean) -> WebBrowserResult
    ): Maybe<WebBrowserResult> {
        // With forceRefresh, retry(1) resubscribes the whole refreshGuestInfo chain, including its
        // own internal retries.
        return Single
            .zip(
                (if (forceRefresh) refreshGuestInfo() else oneIdService.getSession()).retry(1),
                firebaseService.getIdToken().retry(1),
                BiFunction { oneIdSession: OneIdSession, firebaseIdToken: String ->
                    applySessionCookies(oneIdSession.swid, oneIdSession.s2Token, firebaseIdToken)

                    // Returns a result based on whether the user is logged in
                    resultBehavior(oneIdSession.isLoggedIn)
                })
            .zipWith(
                userEntitlementManager.refreshSubscriptions(oneIdService)
                    .doOnError { error -> courier.send(ErrorEvent("Failed to refresh subscriptions.", error)) }
                    .onErrorComplete()
                    .toSingleDefault(Unit),
                BiFunction { result: WebBrowserResult, _: Unit -> result }
            )
            .toMaybe()
    }

    // retryCount lives outside the chain, so it keeps counting across the resubscriptions made by
    // retry(5). Only a discrepancy increments it. Example: first discrepancy waits 250 ms, the
    // second 1000 ms, the third 2250 ms, each followed by one more session fetch that is not
    // rechecked. The request data is read once, when this method is called, and is reused on every
    // retry.
    private fun refreshGuestInfo(): Single<OneIdSession> {
        var retryCount = 0
        // Single.defer makes the session fetch happen only after refreshGuest completes, so it
        // sees the refreshed guest.
        return oneIdService.refreshGuest(oneIdRequestDataProvider.get(), true)
            .andThen(Single.defer { oneIdService.getSession() })
            .flatMap { oneIdSession: OneIdSession ->
                if (userEntitlementManager.hasEntitlementDiscrepancy(oneIdSession, true)) {
                    // The squared retry count grows the wait quadratically with each discrepancy.
                    retryCount++
                    val delayMilliseconds = 250L * retryCount * retryCount

                    // The timer runs on ioScheduler, so the delayed fetch continues on that
                    // scheduler.
                    Single.timer(delayMilliseconds, TimeUnit.MILLISECONDS, ioScheduler)
                        .flatMap {
                            oneIdService.getSession()
                        }
                } else {
                    Single.just(oneIdSession)
                }
            }
            .retry(5)
            .onErrorResumeNext {
                courier.send(ErrorEvent(it))
                oneIdService.getSession()
            }
    }

    // A provider that is missing or not authenticated falls back to isProviderAuthenticated. If
    // both say false, the chain is empty and yields ManageTvProvider(false). A management launch
    // that reports false also ends empty and yields false.
    private fun manageTvProvider(): Observable<WebBrowserResult> = watchSdkService.getAuthenticatedProvider()
        .map { it.isAuthenticated }
        .filter { it }
        .switchIfEmpty(watchSdkService.isProviderAuthenticated())
        .filter { it }
        .flatMap { _: Boolean ->
            watchSdkService.launchProviderManagement()
                .filter { it }
                .map {
                    // The upcast lets defaultIfEmpty supply the false variant in the same type.
                    WebBrowserResult.ManageTvProvider(true) as WebBrowserResult
                }
        }
        .defaultIfEmpty(
            WebBrowserResult.ManageTvProvider(false)
        )
        .toObservable()
        .doOnSubscribe {
            // The telemetry event is sent on every subscription, whatever the outcome.
            courier.send(ManageTvProviderEvent)
        }

    // Emits the advertising id together with the limit-ad-tracking flag. Errors from the ad-id
    // service pass straight through.
    private fun buildAdValues(): Observable<WebBrowserResult> {
        return advertisingIdService.retrieveAdvertisingId()
            .flatMapObservable {
                Observable.just(WebBrowserResult.AdValues(it.id, it.isLimitAdTrackingEnabled))
            }
    }

    // Same login flow as buildLaunchLogin, but a successful login yields the web-view load result
    // carrying loginCallbackUrl, and the telemetry tag differs. Cancel or error outcomes give
    // NoOp.
    private fun buildEspnWebViewLogin(loginCallbackUrl: String) =
        launchLogin { WebBrowserResult.LoadEspnWebView(loginCallbackUrl) }
            .doOnSubscribe { courier.send(LaunchLoginEvent("external")) }


    // Session and purchase session are retried once each; the guest fetch is not retried. Any
    // failure, including a missing script resource, is reported and then still sent downstream.
    private fun injectJsInEspnPage(): Observable<WebBrowserResult> {
        return Single.zip(
            oneIdService.getSession()
                .retry(1),
            oneIdService.getGuest(),
            purchaseProvider.bamSession.session.retry(1)
        ) { oneIdSession: OneIdSession, oneIdGuest: OneIdGuest, bamSdkSession: Session? ->
            buildEspnPageScript(oneIdSession, oneIdGuest, bamSdkSession)
        }
            .map { (script, groupJson) -> WebBrowserResult.InjectJs(script, groupJson) as WebBrowserResult }
            .doOnError {
                courier.send(ErrorEvent(
                    "Failed to set up JS script to be injected in more games page",
                    it
                ))
            }
            .toObservable()
    }

    // The exception is thrown inside the zip function, so RxJava turns it into an error signal for
    // injectJsInEspnPage.
    @Throws(FileNotFoundException::class)
    private fun buildEspnPageScript(
        oneIdSession: OneIdSession,
        oneIdGuest: OneIdGuest,
        bamSdkSession: Session?,
    ): Pair<String, GroupJson> {
        // The script text and the login JSON built from both sessions and current entitlements are
        // returned together and unpacked into InjectJs.
        val functionScript = assetHelper.resourceFile(stringHelper.retrieve(StringResources.espnPageSupportScript))
            ?: throw FileNotFoundException("Failed to get the Acme Page support script")
        val loginJson =
            createGroupJson(oneIdSession, oneIdGuest, bamSdkSession, userEntitlementManager.getEntitlements())
        return functionScript to loginJson
    }

    // Region check and paywall load run together. Outside a supported region the loaded container
    // is discarded and a location dialog is shown. Any error from either source silently becomes
    // NoOp.
    private fun buildEspnPlusPaywall(paywallTag: String): Observable<WebBrowserResult> {
        return Single.zip(
            userEntitlementManager.isUserInSupportedRegion(),
            paywallRepository.checkPaywall(PaywallContentAction.Generic),
            BiFunction<Boolean, CommerceContainer, WebBrowserResult> { userInSupportedRegion: Boolean, commerceContainer: CommerceContainer ->
                if (userInSupportedRegion) {

                    // Show the paywall with the loaded commerce container.
                    WebBrowserResult.ShowPaywall(commerceContainer, paywallTag)
                } else {

                    // If customer is not in a supported region, show the location error dialog.
                    courier.send(PurchaseErrorTelxEvent("User is not in a supported region."))
                    // Telemetry is sent before this dialog result is returned.
                    WebBrowserResult.ShowDialog(WebBrowserDialog.PAYWALL_ERROR_LOCATION)
                }
            }
        )
            .onErrorResumeNext { Single.just(WebBrowserResult.NoOp) }
            .toObservable()
            .subscribeOn(ioScheduler)
    }

    // The copy runs on subscription. If it throws, the error passes downstream and NoOp is not
    // emitted.
    private fun copyClipboard(clipboardData: CopyClipboardResponse): Observable<WebBrowserResult> {
        return Completable.fromAction {
            clipboardService.copyDataToClipboard(clipboardData.data)
        }
            .andThen(Observable.just(WebBrowserResult.NoOp))
    }

    // One retry is allowed; a refresh failure is reported and swallowed, so the exit result is
    // always emitted.
    private fun refreshGuestDataAndExitWebView(): Observable<WebBrowserResult> {
        return oneIdService.refreshGuest(oneIdRequestDataProvider.get(), true)
            .retry(1)
            .doOnError { error -> courier.send(ErrorEvent("Failed to refresh OneID guest object.", error)) }
            .onErrorComplete()
            .andThen(Observable.just(WebBrowserResult.ExitEspnWebView))
    }

    // The subscription is fire-and-forget: nothing keeps or disposes it, and the empty error
    // handler drops any failure, so cookies are only rewritten when the refresh succeeds.
    @SuppressLint("CheckResult")
    private fun entitlementDiscrepancyCheck(oneIdSession: OneIdSession, firebaseId: String) {
        // Only act when the session shows an entitlement discrepancy.
        if(userEntitlementManager.hasEntitlementDiscrepancy(oneIdSession)){

            // Refresh the guest with OneID, then fetch the updated session.
            val singleSession = oneIdService.refreshGuest(oneIdRequestDataProvider.get(), true)
                .andThen(oneIdService.getSession())

            // Update the session cookies from the refreshed session.
            singleSession
                .subscribe({ result ->
                    applySessionCookies(result.swid, result.s2Token, firebaseId)
                }, {
                })
        }
    }

    // ReturnedFromPaywall is emitted first, before entitlements start initializing; NoOp follows
    // once initialization emits. An initialization error ends the stream after the first item.
    private fun returnFromPaywall(paywallTag: String) =
        userEntitlementManager.initializeEntitlements(oneIdService)
            .map { WebBrowserResult.NoOp as WebBrowserResult }
            .toObservable()
            .startWith(WebBrowserResult.ReturnedFromPaywall(paywallTag) as WebBrowserResult)

    // Only a LoggedOut profile outcome changes app state; every other event becomes NoOp. Errors
    // are reported and still passed downstream.
    private fun launchOneIdProfile() = oneIdService.launchProfile(oneIdRequestDataProvider.get())
        .map {
            // Profile logout telemetry is sent before the LoggedOut result is emitted.
            if (it == OneIdEvent.LoggedOut) {
                courier.send(ProfileLogoutEvent)
                WebBrowserResult.LoggedOut
            } else {
                WebBrowserResult.NoOp
            }
        }
        .doOnError { courier.send(ProfileErrorEvent(it)) }
        .toObservable()

    // Entitlements are logged out first; the session is then reread and cookies are rewritten from
    // it. toSingle turns any empty result into an error, although constructResultFromSession
    // always emits a value or fails.
    private fun authenticate(resultBehavior:(loggedIn:Boolean) -> WebBrowserResult) =
        userEntitlementManager.logout()
            .andThen(constructResultFromSession(resultBehavior = resultBehavior).toSingle())

    // The login UI is launched even when the session is already logged in. In that case the flag
    // records it so a later cleanAuthentication yields ResetAuthentication. The request data is
    // read when getSession emits.
    private fun launchLogin(resultBehavior: (loggedIn: Boolean) -> WebBrowserResult) =
        oneIdService.getSession().flatMap { oneIdSession ->
            if (oneIdSession.isLoggedIn) {
                guestRefreshNeeded = false
            }

            oneIdService.launchLogin(oneIdRequestDataProvider.get()).flatMap {
                handleLaunchLoginResult(it, resultBehavior)
            }
        }
            .doOnError { courier.send(LoginErrorEvent(it)) }
            .toObservable()

    // Sends telemetry for the login outcome, then only LoggedIn or AccountCreated go on to rebuild
    // the session and apply resultBehavior; every other event gives NoOp.
    private fun handleLaunchLoginResult(
        oneIdEvent: OneIdEvent,
        resultBehavior: (loggedIn: Boolean) -> WebBrowserResult
    ): Single<WebBrowserResult> {
        return Single.just(oneIdEvent)
            .doOnSuccess {
                // This when is a statement yet lists every OneIdEvent case, so a new event value
                // is easy to spot here.
                when (it) {
                    OneIdEvent.LoggedIn, OneIdEvent.AccountCreated -> {
                        // The flag tells telemetry whether the success came from creating an
                        // account rather than signing in.
                        courier.send(LoginSuccessEvent(it == OneIdEvent.AccountCreated))
                    }

                    OneIdEvent.Cancelled -> {
                        courier.send(LoginCancelledEvent)
                    }

                    OneIdEvent.Error, OneIdEvent.Timeout, OneIdEvent.Updated -> {
                        // do nothing
                    }

                    OneIdEvent.LoggedOut -> {
                        // do nothing
                    }

                    OneIdEvent.Unchanged -> {
                        // do nothing
                    }
                }
            }
            .compose(
                buildLaunchEvent(
                    { it == OneIdEvent.LoggedIn || it == OneIdEvent.AccountCreated },
                    Completable.complete(),
                    resultBehavior
                )
            )
    }

    // Events rejected by filterPredicate skip setup and the session rebuild and become NoOp.
    // Accepted events run setup first, then constructResultFromSession. Session errors still fail
    // the Single.
    private fun buildLaunchEvent(
        filterPredicate: (OneIdEvent) -> Boolean,
        setup: Completable,
        resultBehavior: (loggedIn: Boolean) -> WebBrowserResult
    ) = SingleTransformer<OneIdEvent, WebBrowserResult> { upstream ->
        upstream
            .filter(filterPredicate)
            .flatMap {
                // The only caller passes Completable.complete(), so setup adds no work before the
                // session rebuild.
                setup.andThen(constructResultFromSession(resultBehavior = resultBehavior))
            }
            .defaultIfEmpty(WebBrowserResult.NoOp)
            .toSingle()
    }

    private fun startupComplete(): Observable<WebBrowserResult> {
        courier.send(FantasyAppStartupCompleteEvent())
        return Observable.just(WebBrowserResult.StartupComplete)
    }

    // The third value comes from the Firebase ID token at every call site, despite the parameter
    // name. All three cookies are written to every domain in cookieDomains in a single setCookies
    // call.
    private fun applySessionCookies(swid: String, s2Token: String, viAppId: String) {
        cookieService.setCookies(
            cookieDomains.value,
            Cookie("SWID=$swid"),
            Cookie("espn_s2=$s2Token"),
            Cookie("viAppId=$viAppId")
        )
    }
}
