/*
 * Turns each main-screen intent into an RxJava Observable of MainEvent results through create(),
 * the single entry point of the MVI loop. Most intents map straight to one event, while startup,
 * deep links, modal URLs and bet flows chain calls to the injected services. URL routing follows a
 * fallback order in which the first non-empty source wins: a web app registered with
 * webAppGateway, then the sport URL pattern in matchFantasyUrl, then the allowedHosts domains,
 * then a browser or web view. startupFlow loads shared-pref data alongside the connectivity, Play
 * services and service initialization checks, and turns failures into error results. Several
 * branches send analytics or touch shared state when create runs, not when the stream is
 * subscribed.
 */
package com.solrotix.fantasy.activity.main.viewmodel

import com.evtetec.ConnectivityService
import com.evtetec.courier.Courier
import com.evtetec.espnbetsheet.BetOrigin
import com.evtetec.extensions.isDarkModeEnabled
import com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalsService
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.PlayServicesHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.log.DevLog
import com.evtetec.log.android.performance.StartupPerformanceMeasurement
import com.evtetec.marketingprivacy.MarketingPrivacyService
import com.evtetec.mvi.MviResultFactory
import com.evtetec.mydisney.OneIdService
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.webapp.core.WebAppGateway
import com.evtetec.webapp.core.analytics.WebAppStartupEvent
import com.evtetec.webapp.service.api.config.model.WebApp
import com.melrolio.fantasyservice.cuentoconfig.CuentoConfigRepository
import com.melrolio.fantasyservice.espnbet.AccountLinkSelector
import com.melrolio.fantasyservice.espnbet.BetConfigStore
import com.melrolio.fantasyservice.espnbet.ExitModalSelector
import com.melrolio.fantasyservice.notification.NotificationTracker
import com.solrotix.android.extensions.isHostInDomains
import com.solrotix.android.extensions.parseUri
import com.solrotix.fantasy.activity.main.BootStrapInitializationError
import com.solrotix.fantasy.activity.main.InitializationError
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.application.telemetry.events.FantasyAppStartupCompleteEvent
import com.solrotix.fantasy.application.telemetry.events.FantasyInitializationFailureEvent
import com.solrotix.fantasy.application.telemetry.events.FantasyRetryInitializationEvent
import com.solrotix.fantasy.firebase.FirebaseService
import com.solrotix.fantasygames.notifications.model.PushNotification
import com.google.android.gms.common.ConnectionResult
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.moshi.Moshi

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

import java.util.regex.Pattern

/**
 * Holds no mutable state of its own besides the lazy moshi, so each result depends only on the
 * intent and the services' current answers. allowedHosts lists the domains whose URLs may open in
 * the in-app web view. accountLinkSubject receives a Unit from the LaunchEspnBetSystemBrowser
 * branch.
 */
class ActivityMainResultFactory(
    val oneIdService: OneIdService,
    val connectivityService: ConnectivityService,
    val stringHelper: StringHelper,
    val courier: Courier,
    val playServicesHelper: PlayServicesHelper,
    val webAppGateway: WebAppGateway,
    val notificationService: NotificationTracker,
    firebaseService: FirebaseService,
    val espnBetService: BetConfigStore,
    val allowedHosts: List<String>,
    val activityHelper: ActivityHelper,
    val cuentoBootstrapService: CuentoConfigRepository,
    val accountLinkSubject: io.reactivex.subjects.PublishSubject<Unit>,
    val ageSignalsService: AgeSignalsService,
    val marketingPrivacyService: MarketingPrivacyService
) : MviResultFactory<MainViewIntent, MainEvent> {

    /**
     * Built on first use, which happens only when notification data has to be parsed into
     * PushNotification. Later calls reuse this same instance.
     */
    val moshi: Moshi by lazy { Moshi.Builder().build() }

    /**
     * Each call builds a new stream for one intent. Side effects placed directly in a branch, such
     * as courier.send, run here even if the returned stream is never subscribed.
     */
    override fun create(intent: MainViewIntent): Observable<MainEvent> {
        return when (intent) {

            is MainViewIntent.Initialize -> startupFlow(intent.deepLinkData, intent.fromNotification)

            is MainViewIntent.LoadSharedPrefIntent -> observeSharedPrefData()

            MainViewIntent.Reset -> Observable.just(MainEvent.Reset)

            is MainViewIntent.RemoveContentIntent -> startupFlow(foregroundRefresh = true)

            is MainViewIntent.RetryLoadIntent -> {
                // Sent when create runs, so the retry is counted before startupFlow has even been
                // subscribed.
                courier.send(FantasyRetryInitializationEvent())
                // foregroundRefresh swaps the plain session lookup for retryOneIdInitialization.
                // Because the deep link is empty, the destination becomes OpenWebBrowser.
                startupFlow(foregroundRefresh = true)
            }

            MainViewIntent.CloseAppIntent -> Observable.just(MainEvent.CloseApp)

            is MainViewIntent.DismissModal -> Observable.just(MainEvent.Dismissed)

            is MainViewIntent.CompleteOnboardingIntent -> Observable.just(MainEvent.OpenWebBrowser())

            is MainViewIntent.LoggedOutIntent -> Observable.just(MainEvent.Loaded)

            is MainViewIntent.RefreshAuthentication -> Observable.just(MainEvent.RefreshAuthentication(intent.forceRefresh))

            is MainViewIntent.ConditionalDeepLink -> {
                Observable.just(MainEvent.ConditionalDeepLink(intent.deepLink, intent.webAppId))
            }

            is MainViewIntent.DeepLink -> if (intent.fromNotification) {
                // A failed session lookup or tracking call is ignored; the notification's deep link
                // follows either way.
                oneIdService.session()
                    .flatMapObservable {
                        // Observable.defer creates the NotificationClickCallable stream only when
                        // concatWith reaches it, which is after the session and tracking stream
                        // has completed or been emptied by the error fallback.
                        notificationService.sendNotificationDeepLink2<MainEvent>(it, intent.deepLinkJson)
                    }
                    .onErrorResumeNext(Observable.empty())
                    .concatWith(Observable.defer(NotificationClickCallable(true, this, intent.deepLinkJson, false)))
            } else {
                // The data here is a plain link, not notification JSON, so nothing is parsed and
                // no opened report is sent.
                handleDeepLink(intent.deepLinkJson, false, false)
            }

            is MainViewIntent.ShowArticleViewer -> {
                Observable.just(
                    MainEvent.ShowArticle(
                        selectedArticleId = intent.selectedArticleId,
                        articleIndexList = intent.articleIndexList,
                        toolbarColor = intent.toolbarColor,
                        articleViewerAnalytics = intent.articleViewerAnalytics,
                        adTag = intent.adTag,
                        adUnit = intent.adUnit
                    )
                )
            }

            is MainViewIntent.OpenWebApp -> launchWebApp(intent.webApp, intent.webAppUrl)

            is MainViewIntent.LoadPlayerCard -> Observable.just(
                MainEvent.LoadPlayerCard(
                    id = intent.id,
                    takeScreenshotFirst = intent.takeScreenshotFirst
                )
            )

            is MainViewIntent.CancelledIntent -> Observable.just(MainEvent.Cancelled)

            is MainViewIntent.Error -> {
                // The failure analytics go out when create runs. startWith puts Loading ahead of
                // the single Error result, so subscribers see Loading and then Error.
                fireInitializationFailure(
                    intent.errorMessage,
                    BootStrapInitializationError(intent.errorCode)
                ).startWith(MainEvent.Loading)
            }

            is MainViewIntent.AccountLink -> {
                Observable.just(MainEvent.AccountLink(intent.linked))
            }

            is MainViewIntent.ConfigurationChanged -> {
                // Dark mode is read from the activity context when create runs, not derived from
                // the new configuration. Both values travel together in the event.
                Observable.just(
                    MainEvent.ConfigurationChanged(
                        activityHelper.context().isDarkModeEnabled(),
                        intent.configuration
                    )
                )
            }

            MainViewIntent.AccountHoldLoggedOutIntent -> Observable.just(MainEvent.Opened)

            MainViewIntent.LaunchIntent -> Observable.just(MainEvent.Completed)

            MainViewIntent.ShowLoading -> Observable.just(MainEvent.Started)

            is MainViewIntent.StartVideo -> Observable.just(MainEvent.StartVideo(intent.videoData))

            MainViewIntent.Resume -> Observable.just(MainEvent.Resumed)

            is MainViewIntent.StartShare -> Observable.just(MainEvent.StartShare(intent.share))

            is MainViewIntent.MarketingPrivacySettingsAction -> Observable.just(MainEvent.Hidden)

            MainViewIntent.CloseModal, MainViewIntent.BackPressed -> Observable.just(MainEvent.Dismissed)

            is MainViewIntent.HideFragment -> Observable.just(MainEvent.HideWebApp(intent.fragmentTag))

            is MainViewIntent.OpenModalUrl -> {
                val url = intent.url
                // First non-empty wins: a registered web app gives OpenWebApp, a sport URL gives
                // CincoDeepLink, a host in allowedHosts gives EspnWebView, and anything else gives
                // OpenWebView. Unlike resolveUrl, this chain never falls through to the system
                // browser.
                webAppGateway.webAppFromUrl(url)
                    .flatMapObservable<MainEvent> { Observable.just(MainEvent.OpenWebApp(it, url)) }
                    .switchIfEmpty(matchFantasyUrl(url))
                    .switchIfEmpty(
                        run {
                            // run executes while the chain is being assembled, so the URI is
                            // parsed even when an earlier step will match. matchFantasyUrl is also
                            // called eagerly, just above.
                            val shouldOpenInEspnWeb = url.parseUri()
                                .isHostInDomains(allowedHosts)
                            if (shouldOpenInEspnWeb) {
                                Observable.just<MainEvent>(MainEvent.EspnWebView(url))
                            } else {
                                Observable.empty<MainEvent>()
                            }
                        }
                    )
                    .switchIfEmpty(
                        Observable.just(MainEvent.OpenWebView(url))
                    )
            }

            is MainViewIntent.StartSystemBrowser -> resolveUrl(intent.url)

            is MainViewIntent.RemoveFragment -> {
                Observable.just(MainEvent.RemoveWebApp(intent.fragmentTag))
            }

            is MainViewIntent.OpenContentReaction -> {
                Observable.just(MainEvent.OpenContentReaction(intent.title, intent.reactions))
            }

            is MainViewIntent.OpenEspnBetModal -> espnBetAction(intent.url, intent.origin)

            is MainViewIntent.OpenBetAccountLink -> {
                // The link screen opens with the config's link (or unlink) section; without one the
                // url is handled as before.
                espnBetService.repository.data()
                    .map { espnBetService.toBetConfig(it) }
                    .flatMapMaybe { config -> Maybe.fromCallable { AccountLinkSelector(intent.isBetLinked)(config) } }
                    .map<MainEvent> { MainEvent.OpenBetAccountLink(BetAccountLinkMapper(intent.url, intent.isBetLinked)(it)) }
                    .toObservable()
                    .switchIfEmpty(
                        if (intent.isBetLinked) {
                            // Linked, but the config has no unlink section: Refreshed is emitted
                            // first, then the URL goes through resolveUrl.
                            Observable.concat(
                                Observable.just(MainEvent.Refreshed),
                                resolveUrl(intent.url)
                            )
                        } else {
                            // Not linked and no link section: falls back to the bet modal flow
                            // with BET_ACCOUNT_LINK as the origin, which is the same origin the
                            // LaunchEspnBetSystemBrowser branch checks for.
                            espnBetAction(intent.url, BetOrigin.BET_ACCOUNT_LINK)
                        }
                    )
            }

            is MainViewIntent.BetAccountUpdate -> {
                // The repository config's accountLinked is overwritten with the intent's flag
                // before ShowBetSheet is built. resolveUrl then runs after it, and a repository
                // error fails the stream before any URL routing.
                val url = intent.url
                val linked = intent.isBetLinked
                espnBetService.repository.data()
                    .map { espnBetService.toBetConfig(it) }
                    .map { it.copy(accountLinked = linked) }
                    .map { config -> Triple(url, linked, config) }
                    .map<MainEvent> { (betUrl, accountLinked, config) ->
                        MainEvent.ShowBetSheet(betUrl, accountLinked, config)
                    }
                    .toObservable()
                    .concatWith(resolveUrl(url))
            }

            is MainViewIntent.LaunchEspnBetSystemBrowser -> {
                // Account-link origin: the subject is pushed when create runs, before
                // subscription, and Refreshed precedes the URL routing. Every other origin emits
                // Dismissed to close the sheet first.
                if (intent.origin == BetOrigin.BET_ACCOUNT_LINK) {
                    accountLinkSubject.onNext(Unit)
                    Observable.concat(
                        Observable.just(MainEvent.Refreshed),
                        resolveUrl(intent.url)
                    )
                } else {
                    Observable.concat(
                        Observable.just(MainEvent.Dismissed),
                        resolveUrl(intent.url)
                    )
                }
            }

            is MainViewIntent.OpenImageSelector -> Observable.just(MainEvent.OpenImageSelector(intent.launchImageSelectorResponse))

            is MainViewIntent.LogoUploaded -> Observable.just(MainEvent.LogoUploaded(intent.requestId, intent.uri, intent.source))

            is MainViewIntent.Pause -> Observable.just(MainEvent.Paused)

            is MainViewIntent.LogoUploadError -> Observable.just(
                MainEvent.LogoUploadError(intent.requestId, intent.error, intent.source),
                MainEvent.Dismissed
            )

            MainViewIntent.OpenHelp -> Observable.just(MainEvent.SplashRemovedError())

            MainViewIntent.PlayerSquare.TryAnimatePhase3 -> Observable.just(MainEvent.BeginPhase3Splash)

            is MainViewIntent.SplashScreenRemoved -> Observable.just(MainEvent.NativeSplashRemoved)

            MainViewIntent.PlayerSquare.FinalizeAnimations -> {
                // Runs synchronously in create, so the splash timer stops and
                // FantasyAppStartupCompleteEvent is sent even if the returned stream is never
                // subscribed.
                StartupPerformanceMeasurement.stop("splashCompletedAnimation")

                courier.send(FantasyAppStartupCompleteEvent())
                // The session value is ignored. Zipping only makes the onboarding check wait on a
                // resolved session, and an error from either call fails the stream.
                Single.zip(
                    oneIdService.session(),
                    oneIdService.hasPassedOnboarding(),
                    { authorizedUserData, isOnBoardingComplete -> Pair(authorizedUserData, isOnBoardingComplete) })
                    .flatMapObservable { (_, isOnBoardingComplete) ->
                        Observable.just<MainEvent>(MainEvent.SplashCompleted(isOnBoardingComplete))
                    }
            }

            is MainViewIntent.PlayerSquare.ToggleAnimation -> Observable.just(
                MainEvent.LoadPlayerCard(intent.playerCardId, takeScreenshotFirst = intent.animate)
            )

            MainViewIntent.Refresh -> Observable.just(MainEvent.Refreshed)

            MainViewIntent.Finish -> Observable.just(MainEvent.Finished)

            // The other intents give no result (a result factory may emit none for an intent).
            else -> Observable.empty()
        }
    }

    /**
     * The analytics event goes out on the call itself. The returned stream only emits one Error
     * event, which lets it replace a failed stream inside onErrorResumeNext.
     */
    fun fireInitializationFailure(currentUrl: String, errorReason: InitializationError): Observable<MainEvent> {
        courier.send(FantasyInitializationFailureEvent(errorReason))
        return Observable.just(
            MainEvent.Error(currentUrl, errorReason)
        )
    }

    /**
     * Wraps the throwable's message in a BootStrapInitializationError, using an empty string when
     * the message is null. Each error that reaches this method sends one failure analytics event.
     */
    fun buildExceptionResult(throwable: Throwable): Observable<MainEvent> {
        return fireInitializationFailure("", BootStrapInitializationError(throwable.message.orEmpty()))
    }

    /**
     * Example: a config with kambiId "k1" and a non-empty exitModal emits only OpenEspnBetModal.
     * The same config with a null or empty kambiId emits whatever resolveUrl produces for the url.
     */
    fun espnBetAction(
        url: String,
        origin: BetOrigin
    ): Observable<MainEvent> {

        // The bet sheet, built from the config's exit modal, is emitted only when the config has a
        // non-empty kambiId and an exit modal. Otherwise only the URL resolution runs; from the
        // sheet, its continue button opens the URL.
        return espnBetService.repository.data()
            .map { espnBetService.toBetConfig(it) }
            .filter { it.kambiId.orEmpty().isNotEmpty() && it.exitModal.isNotEmpty() }
            .map<MainEvent> { MainEvent.OpenEspnBetModal(EspnBetSheetMapper(url, origin)(ExitModalSelector()(it))) }
            .toObservable()
            .switchIfEmpty(resolveUrl(url))
    }

    /**
     * Reads the cached config and user data from shared preferences and rewraps them into one
     * LoadSharedPrefMainEvent. A failed read propagates to the caller, where startupFlow turns it
     * into an Error result.
     */
    fun observeSharedPrefData(): Observable<MainEvent> {
        return cuentoBootstrapService.configRepository
            .dataFromSharedPref()
            .map {
                val cuentoData = it.cuentoData
                var userAuth = it.userData
                // A stored user whose token is null counts as logged out. The event then carries
                // no user at all rather than a tokenless one.
                if (userAuth != null && userAuth.token == null) {
                    userAuth = null
                }
                val data = BootstrapCuentoData(
                    cuentoData,
                    (userAuth)
                )
                BootstrapState.Completed(data)
            }
            .flatMapObservable<MainEvent> {
                if (it is BootstrapState.Completed) {
                    Observable.just(
                        MainEvent.LoadSharedPrefMainEvent(
                            BootstrapCuentoData(
                                it.data.cuentoData,
                                it.data.userData
                            )
                        )
                    )
                } else {
                    Observable.error(Throwable("regenerate shared pref files"))
                }
            }
    }

    /**
     * The defaults describe a cold start with no link. Initialize passes its deep link and
     * notification flag, and the refresh intents set only foregroundRefresh.
     */
    fun startupFlow(
        deepLink: String = "",
        fromNotification: Boolean = false,
        foregroundRefresh: Boolean = false
    ): Observable<MainEvent> {
        val sharedPrefData = observeSharedPrefData()
        // The check runs at subscription time, so every retry re-checks the connection. Being
        // offline fails with MainViewModelException before Play services is queried.
        val connectivityCheck = Completable.create { emitter ->
            if (connectivityService.internetConnected()) {
                emitter.onComplete()
            } else {
                emitter.onError(MainViewModelException())
            }
        }
        // Any status other than ConnectionResult.SUCCESS fails the chain with
        // MainActivityException carrying that status code.
        val playServicesCheck = Completable.create { emitter ->
            val result = playServicesHelper.checkPlayServices()
            if (result == ConnectionResult.SUCCESS) {
                emitter.onComplete()
            } else {
                emitter.onError(MainActivityException(result))
            }
        }
        // A foreground refresh re-runs the OneID setup. A cold start only waits for the session
        // and discards its value.
        val oneIdSource = if (foregroundRefresh) {
            oneIdService.retryOneIdInitialization()
        } else {
            oneIdService.session().ignoreElement()
        }
        // The timer starts on subscription and stops after either completion or error, so failed
        // initializations are timed as well.
        val oneIdInitialization = oneIdSource
            .doOnSubscribe { StartupPerformanceMeasurement.start("oneIdInitialization") }
            .doAfterTerminate { StartupPerformanceMeasurement.stop("oneIdInitialization") }
        // Runs the checks in order: connectivity, then Play services, then the three service
        // initializations in parallel. mergeArray fails as soon as any one of them fails, and
        // Completed is emitted only once all three have completed.
        val initialization = connectivityCheck.andThen(playServicesCheck)
            .andThen(
                Completable.mergeArray(
                    oneIdInitialization,
                    ageSignalsService.refreshAgeBand(),
                    marketingPrivacyService.initialized()
                )
            )
            .andThen(Observable.just<MainEvent>(MainEvent.Completed))

        // Cancelled is the result that asks for the consent banner. Nothing is emitted when the
        // banner should not be shown.
        val consentBanner = marketingPrivacyService.shouldShowConsentBanner()
            .flatMapObservable<MainEvent> { shouldShow ->
                if (shouldShow) {
                    Observable.just(MainEvent.Cancelled)
                } else {
                    Observable.empty()
                }
            }

        // Example: an Initialize link that matches a registered web app yields OpenWebApp here,
        // and concatEager emits it right after Completed.
        val deepLinkObservable = handleDeepLink(deepLink, fromNotification, true)
            .switchIfEmpty(Observable.just(MainEvent.OpenWebBrowser()))

        // All four sources run concurrently. Loading is always emitted first; concatEager emits
        // Completed, which resets the view state, before the first destination and the consent
        // banner, so neither is wiped. An error from any source replaces the rest of the stream:
        // being offline, missing Play services, a OneID failure and an age-signals block or
        // failure become their own error results (InitializationErrorMapper); any other error,
        // such as a shared-pref failure, a single Error event carrying an empty URL.
        return Observable.merge(
            sharedPrefData,
            Observable.concatEager(listOf(initialization, deepLinkObservable, consentBanner))
        )
            .onErrorResumeNext(Function(InitializationErrorMapper(this)))
            .onErrorResumeNext(Function(::buildExceptionResult))
            .startWith(MainEvent.Loading)
    }

    /**
     * The startup analytics use the fixed source "Button" and false and are sent when this method
     * is called. The app and url pass into OpenWebApp unchanged.
     */
    fun launchWebApp(app: WebApp, url: String): Observable<MainEvent> {
        courier.send(WebAppStartupEvent(url, "Button", app.id, false))
        return Observable.just(MainEvent.OpenWebApp(app, url))
    }

    /**
     * Follows the same order as OpenModalUrl but without the allowedHosts step, ending in the
     * system browser. Example: a URL whose host is in allowedHosts but has no registered web app
     * still yields StartSystemBrowser here.
     */
    fun resolveUrl(url: String): Observable<MainEvent> {
        return webAppGateway.webAppFromUrl(url)
            .flatMapObservable<MainEvent> {
                Observable.just(MainEvent.OpenWebApp(it, url))
            }
            .switchIfEmpty(matchFantasyUrl(url))
            .switchIfEmpty(Observable.just(MainEvent.StartSystemBrowser(url)))
    }

    fun handleDeepLink(
        deepLink: String,
        fromNotification: Boolean,
        checkRegisterDevice: Boolean
    ): Observable<MainEvent> {

        // An empty link yields an empty stream. startupFlow relies on this to substitute
        // OpenWebBrowser().
        if (deepLink.isEmpty()) {
            return Observable.empty<MainEvent>()
        }
        val pushNotification: PushNotification? = if (fromNotification) {
            // If parsing throws, the error is logged and reported, pushNotification becomes null,
            // and routing continues with the original deepLink string.
            runCatching { moshi.adapter(PushNotification::class.java).fromJson(deepLink) }
                .onFailure {
                    DevLog.error("Error parsing deepLinkData into PushNotification - ${it.message}")
                    courier.send(
                        ErrorEvent("Error parsing deepLinkData into PushNotification - deepLinkData: $deepLink", it)
                    )
                }
                .getOrNull()
        } else {
            null
        }

        // A notification may carry its own deep link that replaces the raw data.
        val customDeepLink = pushNotification
            ?.deepLink
            ?.takeIf { fromNotification && it.isNotEmpty() }

        // Example: a notification whose deepLink field is empty falls back to the original string.
        // Outside notifications, customDeepLink is always null.
        val newDeepLink = customDeepLink ?: deepLink

        // Checks a registered web app first. Only if that lookup is empty does defer run the URI
        // parsing, the sport pattern, and then the choice between EspnWebView for allowedHosts and
        // StartSystemBrowser.
        var result: Observable<MainEvent> = webAppGateway.webAppFromUrl(newDeepLink)
            .flatMapObservable<MainEvent> {
                Observable.just(MainEvent.OpenWebApp(it, newDeepLink))
            }
            .switchIfEmpty(
                Observable.defer {
                    val shouldOpenInEspnWeb = newDeepLink.parseUri().isHostInDomains(allowedHosts)
                    matchFantasyUrl(newDeepLink)
                        .switchIfEmpty(
                            if (shouldOpenInEspnWeb) {
                                Observable.just<MainEvent>(MainEvent.EspnWebView(newDeepLink))
                            } else {
                                Observable.just<MainEvent>(MainEvent.StartSystemBrowser(newDeepLink))
                            }
                        )
                }
            )

        if (fromNotification) {
            // Null when parsing failed or the payload has no broadcast id, and it is passed on to
            // sendNotificationOpened as is.
            val broadcastId = pushNotification?.umBroadcastId
            // Reports the opened notification alongside the navigation; failures are ignored.
            val notificationOpened = Single.create<String> { emitter ->
                FirebaseMessaging.getInstance().token
                    .addOnSuccessListener { emitter.onSuccess(it) }
                    .addOnFailureListener { emitter.onError(it) }
            }
                .retry(1L)
                .flatMapCompletable { token -> notificationService.sendNotificationOpened(token, broadcastId) }
                .onErrorComplete()
                .toObservable<MainEvent>()
            // concatEager subscribes to both sources at once but emits in list order. Navigation
            // is listed first, so its events are never delayed behind the token lookup;
            // notificationOpened completes without emitting, and a failed report cannot cancel
            // navigation.
            result = Observable.concatEager(listOf(result, notificationOpened))
        }
        return result
    }

    companion object {
        /**
         * The pattern is compiled on every call and must match the whole URL: http or https on the
         * host named in the pattern or its qa variant, one of five sport paths, then at least one
         * word character. So ".../football/team" matches, while ".../football/" and ".../golf/x"
         * do not.
         */
        fun matchFantasyUrl(url: String): Observable<MainEvent> {
            val pattern = Pattern.compile("https?://fantasy.espn(qa)?.com/(baseball|basketball|football|hockey|womens-basketball)/(\\w).*")
            return if (pattern.matcher(url).matches()) {
                // Every match emits one CincoDeepLink with the flag set to false.
                Observable.just(MainEvent.CincoDeepLink(url, false))
            } else {
                Observable.empty<MainEvent>()
            }
        }
    }
}
