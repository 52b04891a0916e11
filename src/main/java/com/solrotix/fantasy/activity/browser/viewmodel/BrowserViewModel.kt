/*
 * Turns each browser intent into a stream of browser results for an MVI loop. Most intents map
 * straight to one result, while the bootstrap, login, session, reload, initialization and account
 * intents first call the identity, remote-config, entitlement, consent or web-app services.
 * Session work runs through fetchSession, which the login, refresh-if-logged-in and
 * authentication-refresh paths all reuse, so each of them also fetches remote config and refreshes
 * entitlements. The mutable initialized flag is shared: logout clears it after a successful
 * logout, and cachedRefreshSessionObservable turns the next authentication refresh into one web
 * view reload and sets it again. Initialization builds a fresh web engine from the injected
 * services each time it runs, and setCookies writes login cookies onto the domains derived from
 * the configured URLs.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import android.content.ClipData
import android.content.SharedPreferences
import android.net.Uri
import com.melrolio.fantasyservice.StandardQueryParameters
import com.melrolio.fantasyservice.location.LocationRepository
import com.evtetec.ConnectivityService
import com.evtetec.Cookie
import com.evtetec.CookieService
import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.braze.helper.BrazeHelper
import com.evtetec.common.DeviceInfo
import com.evtetec.courier.Courier
import com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalsService
import com.evtetec.helper.app.AssetHelper
import com.evtetec.helper.app.PackageManagerHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.helper.app.ToastHelper
import com.evtetec.marketingprivacy.MarketingPrivacyService
import com.evtetec.mvi.MviResultFactory
import com.evtetec.mydisney.OneIdRequestData
import com.evtetec.mydisney.OneIdService
import com.evtetec.share.ClipboardService
import com.evtetec.webapp.core.WebAppGateway
import com.evtetec.webapp.service.config.WebAppConfigService
import com.jalnovo.sdk.Session
import com.solrotix.articleviewer.ArticleCache
import com.solrotix.billing.Entitlements
import com.solrotix.billing.configuration.HostNameConfiguration
import com.solrotix.entitlements.SessionEntitlements
import com.solrotix.fantasy.activity.browser.event.ReloadEvent
import com.solrotix.fantasy.activity.browser.model.WebViewConfiguration
import com.solrotix.fantasy.activity.browser.view.BrowserIntent
import com.solrotix.fantasy.activity.browser.view.CincoWebEngine
import com.solrotix.fantasy.activity.browser.view.LoadFallbackReason
import com.solrotix.fantasy.application.telemetry.CincoTelxBuilder
import com.solrotix.fantasy.firebase.FirebaseFetchOnSubscribe
import com.solrotix.fantasy.firebase.FirebaseService
import com.solrotix.fantasy.injection.glue.MarketingPrivacyConfig
import com.solrotix.fantasy.lm.football.R
import com.solrotix.fantasy.sharedPreferences.PreferencesWrapper
import com.solrotix.fantasy.sharedPreferences.SharedPreferencesConstants
import com.solrotix.fantasy.webapp.FantasyUserInfoProvider
import com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsRepository
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solrotix.watchsdk.WatchSdkService
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider

/**
 * Apart from the initialized flag and the lazy domain list, every dependency is used as given.
 * create is called once per intent, and the other public functions are the building blocks it
 * combines; setCookies stands apart from that flow.
 */
class BrowserViewModel(
    val assetHelper: AssetHelper,
    val stringHelper: StringHelper,
    val oneIdService: OneIdService,
    val oneIdRequestDataProvider: Provider<OneIdRequestData>,
    val firebaseService: FirebaseService,
    val articleCache: ArticleCache,
    val cookieService: CookieService,
    val entitlements: Entitlements,
    val courier: Courier,
    val cincoTelxBuilder: CincoTelxBuilder,
    val connectivityService: ConnectivityService,
    val webViewConfiguration: WebViewConfiguration,
    val clipboardService: ClipboardService,
    val deviceInfo: DeviceInfo,
    val locationService: LocationRepository,
    val advertisingIdService: AdvertisingIdService,
    val standardQueryParameters: StandardQueryParameters,
    val brazeHelper: BrazeHelper,
    val session: Session,
    val cookieUrls: List<String>,
    val sharedPreferences: SharedPreferences,
    val hostNameConfiguration: HostNameConfiguration,
    val preferencesWrapper: PreferencesWrapper,
    val sharedPreferencesConstants: SharedPreferencesConstants,
    val marketingPrivacyService: MarketingPrivacyService,
    val webAppGateway: WebAppGateway,
    val webAppConfigService: WebAppConfigService,
    val debugSettingsRepository: FantasyGamesDebugSettingsRepository,
    val packageManagerHelper: PackageManagerHelper,
    val sessionEntitlements: SessionEntitlements,
    val ageSignalsService: AgeSignalsService,
    val toastHelper: ToastHelper,
    val marketingPrivacyConfig: MarketingPrivacyConfig,
    val fantasyUserInfoProvider: FantasyUserInfoProvider,
    val watchSdkService: WatchSdkService
) : MviResultFactory<BrowserIntent, BrowserResult> {

    // Only the bootstrap chain subscribes on this I/O scheduler. Every other result is produced on
    // the subscribing thread or on whatever threads the called services emit on.
    val scheduler: Scheduler = Schedulers.io()

    // The cookie domains, built once from the URLs passed to the constructor; a URL ending in
    // "qa.com" gives a debug-only domain.
    val cookieUrlsLazy by lazy {
        // The mapping object is passed directly as the map function. Because the list is lazy, the
        // mapping runs on the first setCookies call, not at construction.
        cookieUrls.map(CookieDomainMapper)
    }

    // Starts true and is cleared only by a successful logout. It is set back by the first
    // authentication refresh after that, which reports ReloadWebView once instead of
    // RefreshAuthenticationResult.
    var initialized = true

    // The when is used as the return value, so it must cover every intent. Results that need no
    // service call are wrapped with Observable.just and emit once; the others emit when their
    // service chains finish or fail.
    override fun create(intent: BrowserIntent): Observable<BrowserResult> =
        when (intent) {
            is BrowserIntent.Initialize -> {
                // The consent and home URL lookups both fall back to an empty string, so this
                // branch emits one Initialize result unless building the engine throws.
                handleInitialize(intent.initialDeepLink, intent.fromNotification)
            }
            // Zip runs all three sources and keeps only the identity session. The session and
            // remote-config fetch each get one retry, and an entitlement failure is recorded and
            // replaced by Unit so it never fails the zip. Any remaining error, for example the
            // session failing twice, is recorded and turned into a HardReload carrying the
            // bootstrap error code, so no error signal reaches the subscriber.
            BrowserIntent.Bootstrap -> Single.zip(
                oneIdService.session().retry(1),
                firebaseService.run { Single.create(FirebaseFetchOnSubscribe()) }.retry(1),
                entitlements.refreshEntitlements(oneIdService)
                    .doOnError { Firebase.crashlytics.recordException(it) }
                    .onErrorComplete()
                    .toSingleDefault(Unit)
            ) { oneIdSession, _, _ -> oneIdSession }
                .map<BrowserResult> { BrowserResult.BootstrapResult(it) }
                .doOnError { Firebase.crashlytics.recordException(it) }
                .onErrorReturnItem(
                    BrowserResult.HardReload(
                        stringHelper.retrieve(R.string.network_error_p5_2_p7_2),
                        stringHelper.retrieve(R.string.bootstrap_error_code_native)
                    )
                )
                .toObservable()
                .subscribeOn(scheduler)
            is BrowserIntent.StartVideo -> Observable.just(BrowserResult.StartVideo(intent.videoData))
            // forceRefreshSession passes the Boolean from the remote-config fetch into the lambda,
            // so LaunchLoginResult carries that flag. The crash log breadcrumb is written when the
            // stream is subscribed.
            BrowserIntent.LaunchLogin -> forceRefreshSession { BrowserResult.LaunchLoginResult(it) }
                .doOnSubscribe { Firebase.crashlytics.log("launch login") }
            // Logout also clears initialized, which changes what the next RefreshAuthentication
            // emits.
            BrowserIntent.LogoutRequest -> logout()
            is BrowserIntent.FetchSession -> fetchSession({ BrowserResult.SessionFetchedResult(it) }, intent.forceRefresh)
                .toObservable()
            is BrowserIntent.DeepLink -> Observable.just(BrowserResult.DeepLink(intent.deepLinkJson, intent.fromNotification))
            BrowserIntent.DismissPrompt -> Observable.just(BrowserResult.DismissPromptResult)
            BrowserIntent.ExitBrowser -> Observable.just(BrowserResult.ExitBrowserResult)
            // The article viewer result follows a forced session refresh when the user is logged
            // in, like the bet modal and the ESPN web view below.
            is BrowserIntent.StartArticleViewer -> handleArticleViewerStart(intent).flatMap { refreshIfLoggedIn(it) }
            // These lifecycle intents only relay state to the reducer; no service is called and
            // nothing is stored here.
            BrowserIntent.AppForeground -> Observable.just(BrowserResult.ApplicationWillEnterForeground)
            BrowserIntent.AppBackground -> Observable.just(BrowserResult.ApplicationDidEnterBackground)
            BrowserIntent.PauseWebView -> Observable.just(BrowserResult.WebViewWillResignActive)
            BrowserIntent.ResumeWebView -> Observable.just(BrowserResult.WebViewDidBecomeActive)
            BrowserIntent.LogoUploadRequested -> Observable.just(BrowserResult.LogoUploadRequestedResult)
            BrowserIntent.ClearCache -> Observable.just(BrowserResult.ClearCacheResult)
            is BrowserIntent.LoadPlayerCard -> Observable.just(BrowserResult.LoadPlayerCard(intent.id))
            is BrowserIntent.LoadedPlayerCard -> Observable.just(BrowserResult.LoadedPlayerCard(intent.playerCardDimensions))
            BrowserIntent.MasterEnvironmentChange -> Observable.just(BrowserResult.MasterEnvironmentChange)
            BrowserIntent.PlayerCardClosed -> Observable.just(BrowserResult.HidePlayerCard)
            BrowserIntent.HideLoading -> Observable.just(BrowserResult.ShowWebBrowser)
            BrowserIntent.ShowLoading -> Observable.just(BrowserResult.ShowLoadingResult)
            BrowserIntent.ViewDetached -> Observable.just(BrowserResult.ViewDetachedResult)

            is BrowserIntent.Reloading -> {
                // With fetchConsent set, the result waits for the consent script and carries it,
                // or an empty string if the service has none or fails. Without it the script is
                // null, which marks that no fetch was made.
                if (intent.fetchConsent) {
                    // Re-fetch the consent js code from the marketing privacy service before reloading
                    marketingPrivacyService.fetchConsentJsCode()
                        .switchIfEmpty(Single.just(""))
                        .onErrorReturnItem("")
                        .map<BrowserResult> { BrowserResult.Reloading(intent.message, it) }
                        .toObservable()
                } else {
                    Observable.just(BrowserResult.Reloading(intent.message, null))
                }
            }
            is BrowserIntent.Reload -> {
                // The reload event is sent to the courier when create is called, before anyone
                // subscribes, and for soft and hard reloads alike.
                val appEvent = ReloadEvent(intent.reloadReason, intent.hardReload)
                courier.send(appEvent)
                if (intent.hardReload) {
                    // Because this when is used as a value, it must cover every
                    // LoadFallbackReason. Each reason picks its own error code, while the two
                    // load-missing reasons share one message. Example:
                    // APP_WRAP_DID_FINISH_LOAD_MISSING gives the shared p5_2/p7_2 message with the
                    // p5_2 code.
                    when (intent.reloadReason) {
                        LoadFallbackReason.CALLBACK_RELOAD ->
                            Observable.just(BrowserResult.HardReload(stringHelper.retrieve(R.string.network_error_p3), stringHelper.retrieve(R.string.network_error_code_p3)))

                        LoadFallbackReason.APP_WRAP_DID_FINISH_LOAD_MISSING ->
                            Observable.just(BrowserResult.HardReload(stringHelper.retrieve(R.string.network_error_p5_2_p7_2), stringHelper.retrieve(R.string.network_error_code_p5_2)))

                        LoadFallbackReason.JAVASCRIPT_DID_FINISH_LOAD_MISSING ->
                            Observable.just(BrowserResult.HardReload(stringHelper.retrieve(R.string.network_error_p5_2_p7_2), stringHelper.retrieve(R.string.network_error_code_p7_2)))
                    }
                } else {
                    // A soft reload rebuilds nothing; it only shows the web browser again.
                    Observable.just(BrowserResult.ShowWebBrowser)
                }
            }
            is BrowserIntent.LinkAccounts -> Observable.just(BrowserResult.LinkAccounts(intent.navMethod))
            BrowserIntent.LoadingStarted -> Observable.just(BrowserResult.LoadingStartedResult)
            BrowserIntent.ManageAccount -> Observable.just(BrowserResult.ManageAccountResult)
            BrowserIntent.SubscriptionSupport -> Observable.just(BrowserResult.SubscriptionSupport)
            BrowserIntent.ShowMarketingPrivacySettings -> Observable.just(BrowserResult.ShowMarketingPrivacySettings)
            BrowserIntent.ShowAppRater -> Observable.just(BrowserResult.ShowAppRater)
            is BrowserIntent.ShowEspnPlusPaywall -> Observable.just(BrowserResult.ShowPaywall(intent.paywallTag))
            // The result reports whether the TV provider is authenticated. An error from that
            // lookup is passed on unchanged.
            BrowserIntent.ManageTvProvider -> watchSdkService.isProviderAuthenticated()
                .map<BrowserResult> { BrowserResult.ManageTvProvider(it) }
                .toObservable()
            // Both back intents share one result.
            BrowserIntent.NavigateBack, BrowserIntent.GoBack -> Observable.just(BrowserResult.BackPressed)
            BrowserIntent.BackNavigation -> Observable.just(BrowserResult.BackNavigationResult)
            BrowserIntent.OnboardingComplete -> Observable.just(BrowserResult.OnboardingCompleteResult)
            BrowserIntent.SignOut -> Observable.just(BrowserResult.SignOutResult)
            is BrowserIntent.StartShare -> Observable.just(BrowserResult.StartShare(intent.shareData))
            is BrowserIntent.OpenEspnBetModal -> Observable.just(BrowserResult.OpenEspnBetModal(intent.url))
            is BrowserIntent.OpenBetAccountLink -> Observable.just(BrowserResult.OpenBetAccountLink(intent.url, intent.isBetLinked))
            BrowserIntent.ShareDismissed -> Observable.just(BrowserResult.ShareDismissedResult)
            is BrowserIntent.StartEmailShare -> Observable.just(BrowserResult.StartEmailShare(intent.shareData))
            is BrowserIntent.StartMessageShare -> Observable.just(BrowserResult.StartMessageShare(intent.shareData))
            is BrowserIntent.StartTwitterShare -> Observable.just(BrowserResult.StartTwitterShare(intent.shareData))
            is BrowserIntent.StartFacebookShare -> Observable.just(BrowserResult.StartFacebookShare(intent.shareData))
            is BrowserIntent.CopyToClipboard -> {
                // fromAction defers the clipboard write until subscription. The result follows
                // only if the write completes; a thrown exception ends the stream with an error
                // instead.
                Completable.fromAction {
                    clipboardService.copyDataToClipboard(
                        ClipData.newPlainText(intent.clipboardData.label, intent.clipboardData.text)
                    )
                }.andThen(Observable.just(BrowserResult.LogoUploadRequestedResult))
            }
            is BrowserIntent.AgeBandOverrideChange -> {
                // The advertising id is requested and its value dropped. The intent yields a no-op
                // result only once that lookup emits.
                advertisingIdService.retrieveAdvertisingId()
                    .flatMapObservable {
                        Observable.just(BrowserResult.INoOpResult())
                    }
            }
            is BrowserIntent.StartSystemBrowser ->
                Observable.just(BrowserResult.StartSystemBrowser(marketingPrivacyConfig.appendPrivacyToUrl(intent.url)))
            // Zip waits for the identity session, the cached guest data and the SDK session, but
            // the SDK session is only awaited and not used. Unlike bootstrap, errors are recorded
            // and then still delivered to the subscriber.
            BrowserIntent.FetchUserInfo -> Single.zip(
                oneIdService.session().retry(1),
                oneIdService.oneIdGuestFromCache(),
                session.session.retry(1)
            ) { oneIdSession, guestData, _ -> oneIdSession to guestData }
                .map<BrowserResult> { (oneIdSession, guestData) -> BrowserResult.UserInfoResult(oneIdSession, guestData) }
                .doOnError { Firebase.crashlytics.recordException(it) }
                .toObservable()
            // The guest data refresh is retried once. A failure after that is recorded and
            // swallowed, so GuestDataRefreshedResult is emitted whether or not the refresh worked.
            BrowserIntent.RefreshGuestData ->
                oneIdService.refreshGuestData(oneIdRequestDataProvider.get(), true)
                    .retry(1)
                    .doOnError { Firebase.crashlytics.recordException(it) }
                    .onErrorComplete()
                    .andThen(Observable.just(BrowserResult.GuestDataRefreshedResult))

            is BrowserIntent.EspnWebViewLaunchLogin -> {
                // Same path as LaunchLogin, except that the result also carries the login callback
                // URL from the intent.
                forceRefreshSession { BrowserResult.EspnWebViewLaunchLoginResult(intent.loginCallbackUrl, it) }
                    .doOnSubscribe { Firebase.crashlytics.log("launch login") }
            }

            is BrowserIntent.LaunchEspnApp -> Observable.just(BrowserResult.LaunchEspnApp(intent.espnAppIntent))
            BrowserIntent.ReloadWebView -> Observable.just(BrowserResult.ReloadWebView)
            BrowserIntent.WebAppClosed -> Observable.just(BrowserResult.WebAppClosedResult)
            is BrowserIntent.ConfigurationChanged -> Observable.just(BrowserResult.ConfigurationChanged(intent.configuration))
            // Success maps to a fixed result; failures are recorded and passed on as errors.
            BrowserIntent.UpdateAccount ->
                oneIdService.updateAccount(oneIdRequestDataProvider.get())
                    .map<BrowserResult> { BrowserResult.AccountUpdatedResult }
                    .doOnError { Firebase.crashlytics.recordException(it) }
                    .toObservable()
            is BrowserIntent.ShowMessage -> Observable.just(BrowserResult.ShowMessageResult(intent.message))
            BrowserIntent.MessageShown -> Observable.just(BrowserResult.MessageShownResult)
            is BrowserIntent.SetTheme -> Observable.just(BrowserResult.SetTheme(intent.theme))
            BrowserIntent.FinishActivity -> Observable.just(BrowserResult.FinishActivityResult)
            BrowserIntent.NavigateHome -> Observable.just(BrowserResult.NavigateHomeResult)
            BrowserIntent.ScrollToTop -> Observable.just(BrowserResult.ScrollToTopResult)
            BrowserIntent.SettingsOpened -> Observable.just(BrowserResult.SettingsOpenedResult)
            BrowserIntent.SettingsClosed -> Observable.just(BrowserResult.SettingsClosedResult)
            is BrowserIntent.OpenWebApp -> Observable.just(BrowserResult.OpenWebApp(intent.webAppUrl, intent.webApp))
            BrowserIntent.VideoEnvironmentChange -> Observable.just(BrowserResult.VideoEnvironmentChange)
            BrowserIntent.MyDisneyEnvironmentChange -> Observable.just(BrowserResult.MyDisneyEnvironmentChange)
            is BrowserIntent.RefreshAuthentication -> cachedRefreshSessionObservable()
            // Runs the full initialization again, with no deep link and not from a notification. A
            // fresh engine therefore gets the current consent script and home URL.
            BrowserIntent.PrivacyCountryChange -> handleInitialize(null, false)
            // These results (and the article viewer's above) are delayed by a forced session
            // refresh only when the user is logged in. Logged-out users get them immediately.
            BrowserIntent.StartBetModal -> refreshIfLoggedIn(BrowserResult.StartBetModalResult)
            is BrowserIntent.LoadEspnWebView -> refreshIfLoggedIn(BrowserResult.LoadEspnWebView(intent.url))
            is BrowserIntent.ProfileUpdated -> Observable.just(BrowserResult.ProfileUpdateResult)
            BrowserIntent.NotificationReceived -> Observable.just(BrowserResult.NotificationReceivedResult)
            is BrowserIntent.OpenImageSelector -> Observable.just(BrowserResult.OpenImageSelector(intent.launchImageSelectorResponse))
            is BrowserIntent.LogoUploaded ->
                Observable.just(
                    BrowserResult.LogoUploaded(
                        intent.requestId,
                        intent.uri,
                        intent.source
                    )
                )
            is BrowserIntent.LogoUploadError ->
                Observable.just(
                    BrowserResult.LogoUploadError(
                        intent.requestId,
                        intent.error,
                        intent.source
                    )
                )
        }

    /**
     * Emits [BrowserResult.ReloadWebViewResult] once after [initialized] was cleared,
     * otherwise [BrowserResult.RefreshAuthenticationResult].
     */
    fun cachedRefreshSessionObservable(): Observable<BrowserResult> {
        // The result is chosen when this function is called, not on subscription. Calling it uses
        // up the one-time reload even if the returned stream is never subscribed.
        var result: BrowserResult = BrowserResult.RefreshAuthenticationResult
        if (!initialized) {
            result = BrowserResult.ReloadWebView
            // Setting the flag back makes the reload one-shot: only the first refresh after a
            // logout gets ReloadWebView.
            initialized = true
        }
        // The entitlement cache is cleared before the session fetch starts. fetchSession's Maybe
        // always comes from a Single, so toSingle here gets exactly one value or that chain's
        // error.
        return entitlements.cleanCache()
            .andThen(
                fetchSession({ result }, false).toSingle()
            )
            .toObservable()
    }

    // Any failure in the consent fetch is replaced by an empty string, so initialization always
    // produces an engine. The home URL is the home web app's; with none configured it is empty.
    private fun handleInitialize(initialDeepLink: String?, fromNotification: Boolean): Observable<BrowserResult> =
        marketingPrivacyService.fetchConsentJsCode()
            .switchIfEmpty(Single.just(""))
            .onErrorReturnItem("")
            .flatMap { consentJs ->
                webAppGateway.homeWebApp()
                    .map { webAppGateway.getHomeUrl(it).orEmpty() }
                    .toSingle("")
                    .map<BrowserResult> { BrowserResult.Initialize(createEngine(consentJs, it, initialDeepLink, fromNotification)) }
            }
            .toObservable()

    private fun handleArticleViewerStart(intent: BrowserIntent.StartArticleViewer): Observable<BrowserResult> {
        // Articles go into the cache when create runs, before the result is subscribed. The result
        // itself carries only the article ids.
        articleCache.addArticles(
            intent.articleList
        )
        // When the intent has no ad unit, it is read from the iu query parameter of the ad tag;
        // for a tag whose query has iu=/12/sports, the unit is /12/sports. With no ad tag the unit
        // is an empty string, and a tag without iu gives null.
        val adTag = intent.adTag
        return Observable.just(
            BrowserResult.ShowArticleViewer(
                intent.selectedArticleId,
                intent.articleList.mapTo(ArrayList()) { it.id },
                intent.toolbarColor,
                intent.articleViewerAnalytics,
                adTag,
                intent.adUnit
                    ?: if (adTag != null) Uri.parse(adTag).getQueryParameter("iu") else ""
            )
        )
    }

    /**
     * A new engine for each initialization, built from this view model's services. The consent
     * script is the one the engine runs once the app wrap has loaded, and the privacy parameters are
     * appended to the home URL before the first page load.
     */
    private fun createEngine(
        consentJs: String,
        homeUrl: String,
        initialDeepLink: String?,
        fromNotification: Boolean
    ): CincoWebEngine = CincoWebEngine(
        connectivityService,
        entitlements,
        courier,
        webViewConfiguration,
        initialDeepLink,
        fromNotification,
        marketingPrivacyConfig.appendPrivacyToUrl(homeUrl),
        consentJs,
        firebaseService,
        locationService,
        deviceInfo = deviceInfo,
        watchSdkService = watchSdkService,
        cincoTelxBuilder = cincoTelxBuilder,
        standardQueryParameters = standardQueryParameters,
        espnDomains = cookieUrls,
        brazeHelper = brazeHelper,
        performanceStatsSharedPreferences = sharedPreferences,
        dssSettingsRepository = hostNameConfiguration,
        darkModeSettingsRepository = preferencesWrapper,
        branchSettingsRepository = sharedPreferencesConstants,
        marketingPrivacyService = marketingPrivacyService,
        webAppGateway = webAppGateway,
        webAppConfigService = webAppConfigService
    )

    // Returns a Maybe built from a Single, so it emits exactly one result or an error. The lambda
    // receives the Boolean from the remote-config fetch, and the session value is discarded once
    // it arrives.
    fun fetchSession(
        function: (Boolean) -> BrowserResult,
        forceRefresh: Boolean
    ): Maybe<BrowserResult> {
        val sessionSingle = if (forceRefresh) {
            // A forced refresh first refreshes guest data, then reads the session. Any error along
            // this chain, including one from that session read, falls back to one plain session
            // read, so a failed refresh still yields a session when the plain read works.
            oneIdService.refreshGuestData(oneIdRequestDataProvider.get(), true)
                .andThen(Single.defer { oneIdService.session() })
                .onErrorResumeNext { _: Throwable -> oneIdService.session() }
        } else {
            // Without a forced refresh, only the current session is read, with no fallback beyond
            // the retry below.
            oneIdService.session()
        }
        // retry(1) resubscribes the whole session chain. So when a forced fetch's fallback read
        // also fails, the guest-data refresh runs a second time.
        return sessionSingle
            .retry(1)
            .zipWith(
                firebaseService.run {
                    // The remote-config fetch runs alongside the session and is retried once; its
                    // Boolean becomes the argument to function.
                    Single.create(FirebaseFetchOnSubscribe())
                }.retry(1)
            ) { _, fetched -> function(fetched) }
            .zipWith(
                entitlements.refreshEntitlements(oneIdService)
                    .doOnError { Firebase.crashlytics.recordException(it) }
                    .onErrorComplete()
                    .toSingleDefault(Unit)
            ) { result, _ -> result }
            .toMaybe()
    }

    /**
     * Refreshes the session when the user is logged in, otherwise emits [result] directly.
     */
    fun refreshIfLoggedIn(result: BrowserResult): Observable<BrowserResult> =
        oneIdService.session()
            .filter { it.loggedIn }
            .flatMapObservable { forceRefreshSession { result } }
            .switchIfEmpty(Observable.just(result))

    // An initial session read gates the forced fetch: if that read fails, the error is recorded
    // and emitted and no refresh happens. Its value is otherwise unused, and the INoOpResult
    // fallback covers an empty Maybe from fetchSession.
    fun forceRefreshSession(function: (Boolean) -> BrowserResult): Observable<BrowserResult> =
        oneIdService.session()
            .flatMap {
                fetchSession(function, true)
                    .switchIfEmpty(Single.just(BrowserResult.INoOpResult()))
            }
            .doOnError { Firebase.crashlytics.recordException(it) }
            .toObservable()

    // initialized is cleared only after a successful logout, so a failed logout leaves the next
    // authentication refresh unchanged.
    fun logout(): Observable<BrowserResult> =
        oneIdService.logout()
            .doAfterSuccess { initialized = false }
            .map<BrowserResult> { BrowserResult.LogoutRequestResult }
            .doOnSubscribe { Firebase.crashlytics.log("logout") }
            .doOnError { Firebase.crashlytics.recordException(it) }
            .toObservable()

    // Each value becomes a name=value cookie and is set on every domain in cookieUrlsLazy, which
    // builds that list on its first use.
    fun setCookies(
        swid: String,
        espnS2: String,
        viAppId: String
    ) {
        cookieService.setCookies(
            cookieUrlsLazy,
            Cookie("SWID=$swid"),
            Cookie("espn_s2=$espnS2"),
            Cookie("viAppId=$viAppId")
        )
    }
}
