/*
 * Hosts a web app in an Android WebView and connects it to native services. It loads the home page
 * and times the web app's boot with timers that ask for a soft or hard reload. Once the page
 * reports that its wrapper has loaded, it pushes native state into the page as JavaScript
 * commands: entitlements, device data, tokens, theme and privacy settings. The page answers
 * through a JavaScript interface whose string messages are parsed into CincoEvent values on three
 * serialized subjects. eventSubject and the delayed webAppSubject together form events(), while
 * browserSubject only feeds the boot timers. attach must run first, because every command needs
 * webViewProvider, and per-WebView statuses keyed by hashCode hold back URL and deep-link loading
 * until a page counts as INITIALIZED.
 */
package com.solrotix.fantasy.activity.browser.view

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.SparseArray
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewCompat
import com.evtetec.ConnectivityService
import com.evtetec.braze.helper.BrazeHelper
import com.evtetec.braze.pushNotificationPreference
import com.evtetec.common.DeviceInfo
import com.evtetec.courier.Courier
import com.evtetec.cuento.webapp.share.model.ShareResponse
import com.evtetec.cuento.webapp.video.espn.model.VideoDataEspn
import com.evtetec.extension.collections.filter
import com.evtetec.extensions.appendQueryParameters
import com.evtetec.extensions.belongsToDomain
import com.evtetec.extensions.executeJavaScript
import com.evtetec.extensions.toUri
import com.evtetec.insights.core.recorder.Severity
import com.evtetec.marketingprivacy.MarketingPrivacyService
import com.evtetec.log.DevLog
import com.evtetec.log.android.performance.StartupPerformanceMeasurement
import com.evtetec.player.data.MediaData
import com.evtetec.telx.TelxEvent
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.telx.event.UserPreferenceUpdateEvent
import com.evtetec.telx.event.WarningEvent
import com.evtetec.webapp.core.WebAppGateway
import com.evtetec.webapp.service.config.WebAppConfigService
import com.melrolio.fantasyservice.StandardQueryParameters
import com.melrolio.fantasyservice.location.IpLookupService
import com.solrotix.billing.BaseUserEntitlementManager
import com.solrotix.billing.configuration.DssSettingsRepository
import com.solrotix.fantasy.BuildConfig
import com.solrotix.fantasy.activity.browser.event.CincoTelemetryEvent
import com.solrotix.fantasy.activity.browser.event.NoConnectivityEvent
import com.solrotix.fantasy.activity.browser.model.CopyClipboardResponse
import com.solrotix.fantasy.activity.browser.model.DssHostNameResponse
import com.solrotix.fantasy.activity.browser.model.EmailShareResponse
import com.solrotix.fantasy.activity.browser.model.EspnAppIntent
import com.solrotix.fantasy.activity.browser.model.EspnPageLoginResponse
import com.solrotix.fantasy.activity.browser.model.FacebookShareResponse
import com.solrotix.fantasy.activity.browser.model.GroupJson
import com.solrotix.fantasy.activity.browser.model.InsightsSignpostEndEvent
import com.solrotix.fantasy.activity.browser.model.JavaScriptLoadProgressResponse
import com.solrotix.fantasy.activity.browser.model.MarketingUserPreference
import com.solrotix.fantasy.activity.browser.model.MessageShareResponse
import com.solrotix.fantasy.activity.browser.model.PaywallTagResponse
import com.solrotix.fantasy.activity.browser.model.SetThemeResponse
import com.solrotix.fantasy.activity.browser.model.TwitterShareResponse
import com.solrotix.fantasy.activity.browser.model.WebViewConfiguration
import com.solrotix.fantasy.activity.browser.model.WebsiteReloadResponse
import com.solrotix.fantasy.activity.browser.model.WebsiteResponse
import com.solrotix.fantasy.application.telemetry.CincoTelxBuilder
import com.solrotix.fantasy.application.telemetry.events.FantasyAppNotificationClickedEvent
import com.solrotix.fantasy.application.telemetry.events.FantasyAppNotificationCompleteEvent
import com.solrotix.fantasy.application.telemetry.events.FantasyAppNotificationErrorEvent
import com.solrotix.fantasy.application.telemetry.events.FantasySlowAppStartupEvent
import com.solrotix.fantasy.firebase.FirebaseService
import com.solrotix.fantasy.videos.CohortSubjectHolder
import com.solrotix.fantasy.sharedPreferences.BranchSettingsRepository
import com.solrotix.fantasy.sharedPreferences.DarkModeSettingsRepository
import com.solrotix.model.article.ArticleResponse
import com.solrotix.model.toolbar.ToolbarData
import com.solrotix.onboarding.event.DeleteAccountEvent
import com.solrotix.watchsdk.WatchSdkService
import com.solrotix.watchsdk.data.EspnProviderLoginStatus
import com.solrotix.watchsdk.data.ProviderLoginStatus
import com.google.android.gms.ads.MobileAds
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Owns one provider-backed WebView at a time plus any extra WebViews passed to loadEspnWebView.
 * All of its subscriptions, including those made by the WebViewClient it installs, live in
 * compositeDisposable, so releaseWebView ends every stream at once.
 */
@Instrumented
class CincoWebEngine constructor(
    private val connectivityService: ConnectivityService,
    private val baseUserEntitlementManager: BaseUserEntitlementManager,
    internal val courier: Courier,
    private val webViewConfiguration: WebViewConfiguration,
    initialDeepLink: String?,
    internal var fromNotification: Boolean,
    private val home: String,
    internal var bootstrapScript: String,
    private val firebaseService: FirebaseService,
    private val ipLookupService: IpLookupService,
    private val deviceInfo: DeviceInfo,
    private val watchSdkService: WatchSdkService,
    private val cincoTelxBuilder: CincoTelxBuilder,
    private val standardQueryParameters: StandardQueryParameters,
    private val espnDomains: List<String>,
    private val brazeHelper: BrazeHelper,
    private val performanceStatsSharedPreferences: SharedPreferences,
    private val dssSettingsRepository: DssSettingsRepository,
    private val darkModeSettingsRepository: DarkModeSettingsRepository,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val branchSettingsRepository: BranchSettingsRepository,
    private val marketingPrivacyService: MarketingPrivacyService,
    private val webAppGateway: WebAppGateway,
    private val webAppConfigService: WebAppConfigService
) {
    /**
     * Matches http or https URLs on the games host, with or without the "qa" suffix, whose path
     * starts with /lm-app/lm. Because "lm.*" is open-ended, a path such as /lm-app/lm-qa/page
     * matches as well.
     */
    private val lmGamesUrlRegex = "https?://games\\.sports(qa)?\\.example/lm-app/lm.*"
        .toRegex()

    /**
     * A WebView with no entry in webViewStatuses reads as NOT_INITIATED. INITIALIZING is set
     * before its first load, and INITIALIZED only after javaScriptDidFinishLoad or
     * onDomainUrlLoaded. Only INITIALIZED lets loadUrl and loadDeepLink through.
     */
    enum class Status {
        NOT_INITIATED,
        INITIALIZING,
        INITIALIZED
    }

    private fun isLmGamesUrl(currentUrl: String?): Boolean {
        // A null URL yields null?.matches, and comparing that with true gives false, so a WebView
        // with no original URL is never treated as a games page.
        return currentUrl?.matches(lmGamesUrlRegex) == true
    }

    /**
     * Being attached means only that this provider is non-null; it says nothing about the page
     * having booted. attach sets it and releaseWebView clears it.
     */
    internal var webViewProvider: Provider<WebView>? = null
    internal val isWebViewAttached: Boolean get() = webViewProvider != null
    /**
     * Keys are WebView.hashCode() values. stopWebView removes one entry and releaseWebView removes
     * all of them, which sends every WebView back to NOT_INITIATED.
     */
    internal val webViewStatuses = SparseArray<Status>()

    var firstLoadedUrl: String? = null
    /**
     * Used once in appWrapDidFinishLoad and then set to null, so a later wrapper load does not
     * replay the link.
     */
    internal var startupDeepLink = initialDeepLink

    private fun WebView.getWebViewStatus(): Status {
        return webViewStatuses.get(this.hashCode()) ?: Status.NOT_INITIATED
    }

    // Public webview events for orchestrating chromes with webview content
    private val eventSubject = PublishSubject.create<CincoEvent>().toSerialized()

    // Events generated internally by browser content to be propagated to app
    private val webAppSubject = PublishSubject.create<CincoEvent>().toSerialized()

    // Boot sequence events reported by the web app
    private val browserSubject = PublishSubject.create<CincoEvent>().toSerialized()

    /**
     * Turns the JSON strings sent by the page into model objects and builds JSON for outgoing
     * commands; when parsing fails it returns null, and callers skip or warn on that.
     */
    private val cincoJsonConverter = CincoJsonConverter(courier)

    /**
     * Every outgoing command goes through executeJavaScript, so it is silently dropped while no
     * WebView is attached.
     */
    private fun sendCommand(command: CincoCommand) {
        executeJavaScript(command.javaScript)
    }

    /**
     * Stays null until the page sends a statusBarStyle message; its style is copied into each
     * Articles event built afterwards.
     */
    private var toolbarData: ToolbarData? = null

    /**
     * WebView methods must run on the main thread, but JavaScript interface callbacks and Rx
     * callbacks arrive on other threads, so each WebView call is launched here. SupervisorJob
     * keeps one failed launch from cancelling the scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Lifecycle notifications are published on webAppSubject, so they reach events() with the same
     * one-second delay.
     */
    private val webViewLifecycleNotifier =
        WebViewLifecycleNotifier(webAppSubject)

    private val compositeDisposable = CompositeDisposable()

    /**
     * Merges the immediate and delayed streams. An event on webAppSubject, such as Logout, can
     * therefore arrive after eventSubject events that were sent later.
     */
    fun events(): Observable<CincoEvent> =
        eventSubject.mergeWith(webAppSubject.delay(1000L, TimeUnit.MILLISECONDS, Schedulers.computation()))

    /**
     * Attaching a new provider first releases the old one, which disposes every earlier
     * subscription. Only after that are the video, boot-timer and consent subscriptions made
     * again, so none of them fire twice.
     */
    fun attach(videoMetricsRelay: CohortSubjectHolder, provider: Provider<WebView>) {
        if (isWebViewAttached) {
            releaseWebView()
        }
        webViewProvider = provider
        subscribeToVideoPlayed(videoMetricsRelay)

        // The status is set to INITIALIZING before the home page loads, so loadUrl and
        // loadDeepLink keep refusing until the page reports javaScriptDidFinishLoad.
        provider.get()?.let {
            webViewStatuses.put(it.hashCode(), Status.INITIALIZING)
            initialize(it, webViewConfiguration)
            it.loadUrl(home)
        }

        val disposable = bootSequenceTimerChain().subscribe(
            { event ->
                if (event is CincoEvent.Reload && !event.hardReload) {
                    DevLog.debug.invoke("Soft Reload, ${event.reason}")
                    reload()
                }
                eventSubject.onNext(event)
            },
            { courier.send(ErrorEvent("Error during boot timing sequence", it)) }
        )
        compositeDisposable.add(disposable)

        // Each change in marketing consent reloads the page so that the consent script injected in
        // onPageStarted runs again.
        val consentChangesDisposable = marketingPrivacyService.onConsentChanges()
            .subscribe(
                { reload() },
                { courier.send(ErrorEvent("Error while listening to consent changes from MarketingPrivacyService", it)) })
        compositeDisposable.add(consentChangesDisposable)
    }

    /**
     * Blanks the page and drops the WebView's status. The provider stays attached, but loadUrl and
     * loadDeepLink refuse it until it is initialized again.
     */
    fun stopWebView() {
        webViewProvider?.get()?.let {
            it.stopLoading()
            it.loadUrl("about:blank")
            webViewStatuses.remove(it.hashCode())
        }
    }

    /**
     * After this, commands are dropped, every subscription ends (including the ones held by
     * CincoWebViewClient) and the telemetry builder starts from scratch.
     */
    internal fun releaseWebView() {
        webViewProvider = null
        webViewStatuses.clear()
        compositeDisposable.clear()
        cincoTelxBuilder.reset()
    }

    /**
     * Each media item played natively is reported to the page as a VideoPlayed command carrying
     * the media id.
     */
    private fun subscribeToVideoPlayed(videoMetricsRelay: CohortSubjectHolder) {
        videoMetricsRelay.subject
            .subscribe { publishVideoPlayed(it) }
            .addTo(compositeDisposable)
    }

    internal fun publishVideoPlayed(mediaData: MediaData) {
        sendCommand(CincoCommand.VideoPlayed(mediaData.id))
    }

    /**
     * Stops the WebView-init measurement and starts the boot measurements before the chain is
     * subscribed. concat runs appWrapTimer until it ends, then javaScriptTimer. The merged
     * browserSubject filter makes a JavaScriptDidFinishLoad count even while the wrapper phase is
     * still running. takeUntil passes on the item that ends the chain and then completes. Example:
     * the wrapper finishes at 3 s and progress arrives at 4 s and 8 s, then stops; javaScriptTimer
     * emits a hard reload at 18 s and the chain ends.
     */
    private fun bootSequenceTimerChain(): Observable<CincoEvent> {
        StartupPerformanceMeasurement.stop("initWebView", "webBrowserFragmentInitialization")
        StartupPerformanceMeasurement.start("cincoBoot", "cincoAppWrapFinish")
        return Observable.concat(appWrapTimer(), javaScriptTimer())
            .mergeWith(browserSubject.filter { it == CincoEvent.JavaScriptDidFinishLoad })
            .doOnNext {
                // A hard Reload also passes this check, so the JavaScript measurement is stopped
                // on a forced reload as well.
                if (isExpectedEvent(it, CincoEvent.JavaScriptDidFinishLoad)) {
                    StartupPerformanceMeasurement.stop("cincoJavaScriptFinish")
                }
            }
            .takeUntil { isExpectedEvent(it, CincoEvent.JavaScriptDidFinishLoad) }
    }

    /**
     * The wrapper has 5 s before a soft reload (with a slow-startup event) and 15 s before a hard
     * reload. Only AppWrapDidFinishLoad or a hard reload ends this phase; a soft reload passes
     * through without stopping it. Example: if the wrapper finishes at 7 s, subscribers see the
     * soft reload from 5 s, then the finish, and the 15 s timer is disposed.
     */
    private fun appWrapTimer(): Observable<CincoEvent> {
        val appWrapFinished = browserSubject
            .filter { it == CincoEvent.AppWrapDidFinishLoad }
            .doOnNext {
                // The first-launch flag is cleared only once the wrapper has actually finished
                // loading, not when a timer fires.
                performanceStatsSharedPreferences.edit().putBoolean("launchStatsFirstAppLaunch", false).apply()
            }
        val softReload = Observable.timer(5L, TimeUnit.SECONDS)
            .map<CincoEvent> {
                val reason = WebBrowserReloadReason.APP_WRAP_DID_FINISH_LOAD_MISSING
                courier.send(FantasySlowAppStartupEvent(reason))
                CincoEvent.Reload(reason, false)
            }
        val hardReload = Observable.timer(15L, TimeUnit.SECONDS)
            .map<CincoEvent> { CincoEvent.Reload(WebBrowserReloadReason.APP_WRAP_DID_FINISH_LOAD_MISSING, true) }
        return Observable.merge(appWrapFinished, softReload, hardReload)
            .doOnNext {
                if (isExpectedEvent(it, CincoEvent.AppWrapDidFinishLoad)) {
                    StartupPerformanceMeasurement.stop("cincoAppWrapFinish")
                }
            }
            .takeUntil { isExpectedEvent(it, CincoEvent.AppWrapDidFinishLoad) }
    }

    /**
     * debounce emits only after 10 s with no new progress value, so each installProgress message
     * restarts the countdown. The seeded 0 starts the first window as soon as this phase is
     * subscribed. Example: progress at 2 s and 6 s and then silence gives a hard reload at 16 s.
     * This stream never completes by itself; the outer takeUntil ends it.
     */
    private fun javaScriptTimer(): Observable<CincoEvent> =
        Observable.merge(
            listOf(
                initialProgress(),
                browserSubject.ofType(CincoEvent.InstallProgress::class.java).map { it.progress }
            )
        )
            .debounce(10L, TimeUnit.SECONDS)
            .map<CincoEvent> { CincoEvent.Reload(WebBrowserReloadReason.JAVASCRIPT_DID_FINISH_LOAD_MISSING, true) }

    // Seeds the JavaScript timer so it runs even without progress updates
    fun initialProgress(): Observable<Float> = Observable.just(0F)

    /**
     * Runs on the JavaScript interface thread. The event goes to browserSubject first so that the
     * wrapper timer stops before any more work is done. The bootstrap script runs before the
     * settings commands, and the startup deep link is sent last, after WebAppReady, so the page
     * already has its settings when the link arrives.
     */
    private fun appWrapDidFinishLoad() {
        browserSubject.onNext(CincoEvent.AppWrapDidFinishLoad)
        StartupPerformanceMeasurement.start("cincoJavaScriptFinish")
        webViewLifecycleNotifier.notifyAppWrapDidFinishLoad()
        if (bootstrapScript.isNotBlank()) {
            executeJavaScript(bootstrapScript)
        }
        initWebViewSettings()
        initAppWrapPublishCommands()
        // Whenever the web-app config changes, the URL patterns are fetched again and sent to the
        // page.
        webAppConfigService.configChanges()
            .subscribe { setWebAppUrlPatterns() }
            .addTo(compositeDisposable)
        eventSubject.onNext(CincoEvent.WebAppReady)
        startupDeepLink?.let { handleStartupDeepLink(it, fromNotification) }
        startupDeepLink = null
    }

    /**
     * Marks the attached WebView INITIALIZED, which is what finally unlocks loadUrl and
     * loadDeepLink.
     */
    private fun javaScriptDidFinishLoad() {
        // While the boot chain still listens the event goes there, otherwise straight to the app
        (if (browserSubject.hasObservers()) browserSubject else eventSubject)
            .onNext(CincoEvent.JavaScriptDidFinishLoad)
        webViewProvider?.get()?.let {
            webViewStatuses.put(it.hashCode(), Status.INITIALIZED)
        }
        webViewLifecycleNotifier.notifyJavaScriptDidFinishLoad()
    }

    /**
     * Shared by attach and loadEspnWebView, so every WebView gets the same client, JavaScript
     * bridge, cookie policy and settings.
     */
    private fun initialize(webView: WebView, webViewConfiguration: WebViewConfiguration) {
        // This is a static setting, so it applies to every WebView in the process, not only this
        // one.
        WebView.setWebContentsDebuggingEnabled(webViewConfiguration.enableDebug)
        // Serves font requests on the listed paths of that domain from the app's bundled assets.
        // The loader is null when the WebView has no context, and then every request goes to the
        // network.
        val assetLoader = webView.context?.let {
            WebViewAssetLoader.AssetsPathHandler(
                it
            )
        }?.let {
            WebViewAssetLoader.Builder()
                .setDomain("g.sportscdn.example")
                .addPathHandler("/lm-app/lm/fonts/", it)
                .addPathHandler("/lm-app/lm-qa/fonts/", it)
                .build()
        }

        // onDomainUrlLoaded is passed as the page-finished callback; it is how WebViews on the
        // domains in espnDomains become INITIALIZED.
        webView.webViewClient = CincoWebViewClient(
            courier,
            connectivityService,
            eventSubject,
            home,
            espnDomains,
            marketingPrivacyService,
            compositeDisposable,
            ::onDomainUrlLoaded,
            assetLoader
        )

        // Exposes CincoWebCallbackHandler to the page under the name "Android", so the page calls
        // Android.sendMessageToWrapper(message, content).
        webView.addJavascriptInterface(
            CincoWebCallbackHandler(),
            NATIVE_DISPATCH_FUNCTION
        )

        webView.webChromeClient = CincoWebChromeClient(espnDomains)

        // Third-party cookies are set per WebView, so each WebView passed to initialize gets the
        // configured value.
        CookieManager.getInstance()
            .setAcceptThirdPartyCookies(webView, webViewConfiguration.acceptThirdPartyCookies)

        MobileAds.registerWebView(webView)

        val settings = webView.settings

        applyWebSettings(settings, webViewConfiguration)
    }

    /**
     * Copies each configuration value onto the WebView's settings; nothing here has a default of
     * its own.
     */
    private fun applyWebSettings(
        settings: WebSettings,
        webViewConfiguration: WebViewConfiguration
    ) {
        settings.javaScriptEnabled = webViewConfiguration.enableJavaScript

        settings.domStorageEnabled = webViewConfiguration.enableDom

        settings.setSupportMultipleWindows(webViewConfiguration.supportMultipleWindows)

        settings.textZoom = webViewConfiguration.textZoomSize

        settings.mixedContentMode = webViewConfiguration.mixedContentMode

        applyCacheMode(settings, webViewConfiguration)
    }

    private fun applyCacheMode(settings: WebSettings, webViewConfiguration: WebViewConfiguration) {
        settings.cacheMode = webViewConfiguration.webViewCacheConfiguration.cacheMode
    }

    /**
     * Offline, nothing loads and a NoConnectivityEvent is sent. Online, the URL loads only if it
     * is not blank and the WebView is INITIALIZED; otherwise the refusal is only logged. The load
     * is launched on the main thread because callers include JavaScript interface callbacks.
     */
    fun loadUrl(url: String) {
        if (!connectivityService.internetConnected()) {
            courier.send(NoConnectivityEvent)
        } else {
            webViewProvider?.get()?.let { webView ->
                if (isWebViewAttached && url.isNotBlank() &&
                    webView.getWebViewStatus() == Status.INITIALIZED
                ) {
                    DevLog.debug.invoke("Cinco load url: $url")
                    coroutineScope.launch {
                        webView.loadUrl(url)
                    }
                } else {
                    DevLog.debug.invoke(
                        "Cinco did not load url: $url Engine attached: $isWebViewAttached  status: $webViewStatuses"
                    )
                }
            }
        }
    }

    /**
     * Unlike loadUrl, this does not check connectivity. A refusal is reported as an error event
     * only for notification links, and when no WebView exists nothing is logged or sent at all.
     */
    fun loadDeepLink(deepLinkJson: String, fromNotification: Boolean) {
        webViewProvider?.get()?.let { webView ->
            if (isWebViewAttached &&
                deepLinkJson.isNotBlank() &&
                webView.getWebViewStatus() == Status.INITIALIZED
            ) {
                loadDeepLinkOrNotification(deepLinkJson, fromNotification)
            } else {
                val loadingState =
                    "Cinco did not load deep link: $deepLinkJson, is fromNotification: $fromNotification and Engine attached: $isWebViewAttached  status: $webViewStatuses"
                DevLog.debug.invoke(loadingState)

                if (fromNotification) {
                    courier.send(FantasyAppNotificationErrorEvent(loadingState))
                }
            }
        }
    }

    /**
     * A notification link sets pendingNotification so that the next video, article or insights
     * signpost-end message can close the notification flow.
     */
    private fun loadDeepLinkOrNotification(deepLinkJson: String, fromNotification: Boolean) {
        if (fromNotification) {
            pendingNotification = true
            courier.send(FantasyAppNotificationClickedEvent(deepLinkJson, startup = false))
            sendNotificationActionCommand(deepLinkJson)
        } else {
            sendDeepLink(deepLinkJson)
        }
    }

    fun sendDeepLink(url: String) {
        val command = CincoCommand.DeepLink(url)
        sendCommand(command)
    }

    private fun sendNotificationDeepLink(notificationDeepLink: String) {
        sendCommand(CincoCommand.NotificationDeepLink(notificationDeepLink))
    }

    fun loadLoginCallbackUrl(loginCallbackUrl: String) {
        loadUrl(loginCallbackUrl)
    }

    /**
     * The URL is saved to the branch settings even when loadUrl refuses it, for example while
     * offline.
     */
    private fun loadWebsiteContent(content: WebsiteResponse?) {
        val url = content?.url

        if (url != null) {
            loadUrl(url)
            branchSettingsRepository.saveUrl(url)
        }
    }

    /**
     * The result of the remote preference update is reported through courier. The empty error
     * consumer stops the error from being thrown again after doOnError has logged it. The opt-out
     * command goes to the page straight away, without waiting for the remote update.
     */
    internal fun setMarketingUserPreference(marketingUserPreference: MarketingUserPreference?) {
        if (marketingUserPreference == null) {
            courier.send(WarningEvent("User marketing preference can't be set when null."))
        } else {
            val disposable = brazeHelper.brazeRepository().userToggledMarketingAlert(true)
                .andThen(brazeHelper.brazeRepository().userSubscribed(!marketingUserPreference.userOptedOut))
                .doOnError {
                    courier.send(ErrorEvent("Failed to update marketing user preference", it))
                }
                .subscribe({
                    courier.send(UserPreferenceUpdateEvent)
                }, { })
            compositeDisposable.add(disposable)
            compositeDisposable.add(pushNotificationPreference(brazeHelper.brazeInstance(), brazeHelper.brazeRepository()).subscribe())
            setMarketingPreference(marketingUserPreference.userOptedOut)
        }
    }

    private fun setMarketingPreference(userOptedOut: Boolean) {
        sendCommand(CincoCommand.MarketingOptOut(userOptedOut))
    }

    /**
     * An uninitialized watch service (false) is filtered out, which leaves the Maybe empty, so the
     * page is told the provider is logged out instead of getting no answer.
     */
    private fun setMultichannelVideoProviderDistributorLoginStatus() {
        val onError: (Throwable) -> Unit = { courier.send(ErrorEvent(it)) }
        val disposable = watchSdkService.initialized()
            .filter { it }
            .flatMap { watchSdkService.providerLoginStatus() }
            .switchIfEmpty(Maybe.just(ProviderLoginStatus.LoggedOut))
            .subscribe(
                { sendProviderLoginStatus(it) },
                { onError(it) }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Only LoggedIn carries a provider name; every other status is sent as logged out.
     */
    fun sendProviderLoginStatus(providerLoginStatus: ProviderLoginStatus) {
        val espnProviderLoginStatus = when (providerLoginStatus) {
            is ProviderLoginStatus.LoggedIn -> EspnProviderLoginStatus(
                true,
                providerLoginStatus.providerName
            )
            else -> EspnProviderLoginStatus(false)
        }

        val status = cincoJsonConverter.providerLoginStatusToJson(espnProviderLoginStatus)

        sendCommand(CincoCommand.LoginStatus(status.toString()))
    }

    /**
     * The CCPA setting is sent only after the marketing privacy service reports that it is
     * initialized; on failure nothing is sent and the error is only logged.
     */
    fun onMarketingPrivacyInitialize() {
        val marketingPrivacyInitDisposable = marketingPrivacyService.initialized()
            .subscribe(
                { sendCcpaCompliance() },
                {
                    DevLog.debug.invoke("Marketing privacy initialization failed with exception: $it")
                }
            )

        compositeDisposable.add(marketingPrivacyInitDisposable)
    }

    private companion object {
        /**
         * The global JavaScript name under which the page reaches CincoWebCallbackHandler.
         */
        private const val NATIVE_DISPATCH_FUNCTION = "Android"
    }

    /**
     * A hard Reload matches any expected event, which is how both boot phases end on a forced
     * reload. Example: Reload(reason, true) against AppWrapDidFinishLoad gives true, while
     * Reload(reason, false) gives false.
     */
    fun isExpectedEvent(receivedEvent: CincoEvent, expectedEvent: CincoEvent): Boolean =
        receivedEvent == expectedEvent || (receivedEvent is CincoEvent.Reload && receivedEvent.hardReload)

    /**
     * Called for soft boot reloads, consent changes and the page's reload message. Online, it
     * announces Reloading with the page's message (empty when none was given) and reloads on the
     * main thread. Offline, it emits a hard Reload with CALLBACK_RELOAD and leaves recovery to
     * subscribers.
     */
    internal fun reload(websiteReloadResponse: WebsiteReloadResponse? = null) {
        if (connectivityService.internetConnected()) {
            webViewProvider?.get()?.let {
                val reason = websiteReloadResponse?.message ?: ""
                eventSubject.onNext(CincoEvent.Reloading(reason))
                coroutineScope.launch {
                    it.reload()
                }
            }
        } else {
            eventSubject.onNext(CincoEvent.Reload(WebBrowserReloadReason.CALLBACK_RELOAD, true))
        }
    }

    /**
     * Each WebView step is launched on the main thread, so the cache clear is queued before the
     * two loads. Both loads go through loadUrl and take place only when online and INITIALIZED,
     * while the reset and entitlement commands are sent in any case.
     */
    fun resetAuthentication() {
        coroutineScope.launch {
            webViewProvider?.get()?.clearCache(true)
        }

        // Cleans backstack
        loadUrl("about:blank")

        // Navigates to home
        loadUrl(home)

        sendResetCommand()

        sendUserEntitlements()
    }

    /**
     * The same reset as resetAuthentication, without clearing the cache or navigating.
     */
    fun resetUserState() {
        sendResetCommand()
        sendUserEntitlements()
    }

    private fun sendResetCommand() {
        sendCommand(CincoCommand.Reset())
    }

    fun sendUserEntitlements() {
        sendEntitlementsJson()
        sendAdFreeStatus()
    }

    /**
     * entitlementsJson can throw JSONException; it is caught here so that sendUserEntitlements
     * still goes on to send the ad-free status.
     */
    private fun sendEntitlementsJson() {
        try {
            sendCommand(CincoCommand.Entitlements(baseUserEntitlementManager.entitlementsJson()))
        } catch (exception: JSONException) {
            courier.send(ErrorEvent("Trying to parse invalid json", exception))
        }
    }

    /**
     * Ad-free means at least one active entitlement and none that is ad-supported. Example: active
     * plus ad-supported gives false, and no active entitlement gives false.
     */
    private fun sendAdFreeStatus() {
        val isAdFree =
            baseUserEntitlementManager.hasActiveEntitlements() && !baseUserEntitlementManager.hasAdSupportedEntitlement()
        sendCommand(CincoCommand.AdFree(isAdFree))
    }

    /**
     * On error the current entitlements are still sent once, but the Rx stream has terminated, so
     * no further updates arrive until another subscription is made.
     */
    private fun subscribeToEntitlementUpdates() {
        val entitlementUpdateDisposable = baseUserEntitlementManager.entitlementUpdates
            .subscribe(
                { sendUserEntitlements() },
                {
                    val entitlementUpdateError = ErrorEvent("Error in entitlement update", it)
                    courier.send(entitlementUpdateError)
                    sendUserEntitlements()
                }
            )

        compositeDisposable.add(entitlementUpdateDisposable)
    }

    /**
     * The script's result is ignored (null callback), so commands are fire-and-forget and their
     * failures inside the page go unnoticed here.
     */
    fun executeJavaScript(command: String) {
        webViewProvider?.get()?.let { webView ->
            coroutineScope.launch {
                webView.evaluateJavascript(command, null)
            }
        }
    }

    /**
     * The group assignment is appended directly after javascriptCommands with no separator, so
     * that text has to end in one itself. Unlike executeJavaScript, this calls the WebView
     * extension directly and does not launch on coroutineScope.
     */
    fun executeJavaScriptWithGroup(javascriptCommands: String, groupJson: GroupJson) {
        val script = StringBuilder(javascriptCommands)
            .append(createGroupScript(groupJson))
            .append('\n')
            .toString()
        webViewProvider?.get()?.executeJavaScript(script)
    }

    fun createGroupScript(groupJson: GroupJson): String {
        return "AppWrap.group = " + (cincoJsonConverter.groupToJson(groupJson) ?: "")
    }

    /**
     * A changed DSS host terminates the whole process with status 0; the host is read again on the
     * next start.
     */
    private fun exitIfDssHostChanged(dssHostNameResponse: DssHostNameResponse?) {
        if (dssSettingsRepository.hostChanged(dssHostNameResponse?.dssHost)) {
            exitProcess(0)
        }
    }

    /**
     * The theme is saved before ThemeChanged is emitted, so subscribers that read the repository
     * see the new name.
     */
    private fun applyThemeResponse(setThemeResponse: SetThemeResponse?) {
        setThemeResponse?.let {
            val themeName = it.themeName
            darkModeSettingsRepository.saveThemeName(themeName)
            eventSubject.onNext(CincoEvent.ThemeChanged(themeName))
        }
    }

    fun sendDefaultCommand() = sendCommand(CincoCommand.Default())

    fun sendClearCommand() = sendCommand(CincoCommand.Clear())

    fun sendRefreshCommand() = sendCommand(CincoCommand.Refresh())

    fun sendPauseCommand() = sendCommand(CincoCommand.Pause())

    fun sendResumeCommand() = sendCommand(CincoCommand.Resume())

    fun sendId(id: String) = sendCommand(CincoCommand.Id(id))

    /**
     * Used for startup links that did not come from a notification.
     */
    fun sendUrlCommand(url: String) = sendCommand(CincoCommand.StartupUrl(url))

    /**
     * Messages the converter cannot parse are dropped. A signpost-end event clears
     * pendingNotification without sending the completion event that completeNotificationEvent
     * would send.
     */
    private fun sendInsightsCommand(payload: String) {
        val insightsEvent: TelxEvent? = cincoJsonConverter.parseInsightsEvent(payload)

        insightsEvent?.let {
            courier.send(insightsEvent)

            if (it is InsightsSignpostEndEvent && pendingNotification) {
                pendingNotification = false
            }
        }
    }

    /**
     * Builds the same insights JSON the page would send and routes it through sendInsightsCommand,
     * so an AppLinkEvent for the startup link reaches courier. Locale.ROOT keeps the timestamp
     * digits and format independent of the device locale.
     */
    fun sendInsightsMessage(startupDeepLink: String) {
        val isoDateFormat = SimpleDateFormat("yyyyMMdd'T'HHmmss.SSSZ", Locale.ROOT)
        val extra = JSONObject().apply {
            put("extra", startupDeepLink)
        }
        val payload = JSONObject().apply {
            put("message", "AppLinkEvent")
            put("severity", Severity.INFO)
            put("eventTimestamp", isoDateFormat.format(Date()))
            put("attributes", extra)
            put("command", "insightsMessage")
        }.run { JSONObjectInstrumentation.toString(this) }
        sendInsightsCommand(payload)
    }

    /**
     * Sends the ccpaCompliance setting with the file-level NO_COMPLIANCE value.
     */
    fun sendCcpaCompliance() = sendCommand(CincoCommand.Setting("ccpaCompliance", NO_COMPLIANCE))

    fun sendReleaseName(releaseName: String) = sendCommand(CincoCommand.ReleaseName(releaseName))

    fun sendVersionCode(versionCode: Int) = sendCommand(CincoCommand.VersionCode(versionCode))

    fun sendVersionName(versionName: String) = sendCommand(CincoCommand.VersionName(versionName))

    private fun sendWebAppUrlPatterns(webAppUrlPatterns: List<String>) =
        sendCommand(CincoCommand.WebAppUrlPatterns(webAppUrlPatterns))

    /**
     * The annotation declares JSONException for Java callers.
     */
    @Throws(JSONException::class)
    fun sendDssHost(dssHost: String) = sendCommand(CincoCommand.DssHost(dssHost))

    fun sendDssHostName(dsshost: String) = sendCommand(CincoCommand.DssHostName(dsshost))

    private fun sendFirebaseToken(token: String) = sendCommand(CincoCommand.FirebaseToken(token))

    fun sendThemeName(themeName: String) = sendCommand(CincoCommand.ThemeName(themeName))

    /**
     * A fallback is sent only when no theme name is known. Example: (null, true) sends
     * ThemeSetting(null, "dark"), while ("x", false) sends ThemeSetting("x", null).
     */
    fun sendTheme(themeName: String?, darkModeEnabled: Boolean) {
        val fallbackTheme = if (themeName == null) {
            if (darkModeEnabled) "dark" else "light"
        } else {
            null
        }
        sendCommand(CincoCommand.ThemeSetting(themeName, fallbackTheme))
    }

    fun sendDeviceType(deviceType: String) = sendCommand(CincoCommand.DeviceType(deviceType))

    fun sendApplicationId(applicationId: String) = sendCommand(CincoCommand.ApplicationId(applicationId))

    /**
     * Null or empty tags are skipped, so the page keeps any tag it already had.
     */
    fun sendPaywallTag(paywallTag: String?) {
        if (!paywallTag.isNullOrEmpty()) {
            sendCommand(CincoCommand.PaywallTag(paywallTag))
        }
    }

    /**
     * Serves both the analytics and sendDiagnostics messages. The parsed form updates the
     * telemetry builder's state, while the raw string is forwarded unchanged as a telemetry event.
     */
    private fun sendAnalytics(content: String) {
        if (content.isNotEmpty()) {
            cincoTelxBuilder.analyticsResponse(cincoJsonConverter.parseAnalytics(content))
            courier.send(CincoTelemetryEvent(content))
        } else {
            courier.send(WarningEvent("Empty analytics content from sendMessageToWrapper: commandAnalytics"))
        }
    }

    fun sendAdvertisingIdentifier(advertisingIdentifier: String, adTrackingEnabled: Boolean) {
        sendCommand(CincoCommand.AdvertisingIdentifier(advertisingIdentifier))
        sendCommand(CincoCommand.AdTrackingEnabled(adTrackingEnabled))
    }

    /**
     * The Groups command is sent at once; the hashed IP follows later, when the asynchronous
     * lookup completes.
     */
    fun sendGroupsAndHashedIp() {
        sendCommand(CincoCommand.Groups())
        setHashedIpAddress()
    }

    /**
     * The lookup runs on ioScheduler. The result command is issued from that thread, which is fine
     * because executeJavaScript moves the evaluation to the main thread.
     */
    private fun setHashedIpAddress() {
        val disposable = ipLookupService.ipBasedLocation().subscribeOn(ioScheduler)
            .subscribe({ hashedIpAddress ->
                sendCommand(CincoCommand.HashedIpAddress(hashedIpAddress))
            }, { courier.send(ErrorEvent("Failed to look up IP based location", it)) })
        compositeDisposable.add(disposable)
    }

    /**
     * Two pattern lists are sent in turn: first the one for urlPatternsSupported(true), as soon as
     * it arrives, then the one for false. A failure at either step ends the chain quietly, and
     * nothing further is sent.
     */
    private fun setWebAppUrlPatterns() {
        val disposable = webAppGateway.urlPatternsSupported(true)
            .doOnSuccess { sendWebAppUrlPatterns(it) }
            .flatMap { webAppGateway.urlPatternsSupported(false) }
            .subscribeOn(ioScheduler)
            .subscribe(
                { sendWebAppUrlPatterns(it) },
                { }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * The share publishers below share one rule: null parsed data produces a warning and no event,
     * so the app never sees a share request without data.
     */
    private fun publishEmailShare(shareData: EmailShareResponse?) = if (shareData == null) {
        courier.send(WarningEvent("Email share can't be performed without data."))
    } else {
        eventSubject.onNext(CincoEvent.EmailShare(shareData))
    }

    private fun publishFacebookShare(shareData: FacebookShareResponse?) = if (shareData == null) {
        courier.send(WarningEvent("Facebook share can't be performed without data."))
    } else {
        // Only the parameters are passed on for this share, not the whole response.
        eventSubject.onNext(CincoEvent.FacebookShare(shareData.parameters))
    }

    private fun publishCopyClipboard(clipboardData: CopyClipboardResponse?) = if (clipboardData == null) {
        courier.send(WarningEvent("Copy data to clipboard can't be performed without data."))
    } else {
        eventSubject.onNext(CincoEvent.CopyToClipboard(clipboardData))
    }

    private fun publishMessageShare(shareData: MessageShareResponse?) = if (shareData == null) {
        courier.send(WarningEvent("Message share can't be performed without data."))
    } else {
        eventSubject.onNext(CincoEvent.MessageShare(shareData))
    }

    private fun publishTwitterShare(shareData: TwitterShareResponse?) = if (shareData == null) {
        courier.send(WarningEvent("Twitter share can't be performed without data."))
    } else {
        eventSubject.onNext(CincoEvent.TwitterShare(shareData))
    }

    /**
     * Unlike the share publishers, a null response still emits PaywallTag, with a null tag.
     */
    private fun publishPaywallTag(response: PaywallTagResponse?) {
        eventSubject.onNext(CincoEvent.PaywallTag(response?.tag))
    }

    /**
     * Each progress value restarts the 10-second debounce in javaScriptTimer.
     */
    private fun publishJavaScriptLoadProgress(response: JavaScriptLoadProgressResponse?) {
        response ?: return
        browserSubject.onNext(CincoEvent.InstallProgress(response.percentage))
    }

    /**
     * Emits nothing when either the response or its URL is null. PageLogin goes through
     * webAppSubject, so it reaches events() one second late.
     */
    private fun publishPageLogin(nullableEspnPageLoginResponse: EspnPageLoginResponse?) {
        nullableEspnPageLoginResponse
            ?.url
            ?.let { webAppSubject.onNext(CincoEvent.PageLogin(it)) }
    }

    /**
     * Sent on webAppSubject, so Logout also reaches events() after the one-second delay.
     */
    private fun publishLogout() {
        webAppSubject.onNext(CincoEvent.Logout)
    }

    private fun deleteAccount() {
        courier.send(DeleteAccountEvent)
        eventSubject.onNext(CincoEvent.AccountDeleted)
    }

    private fun openNativeDebugSettings() {}

    private fun publishShare(nullableShareResponse: ShareResponse?) {
        nullableShareResponse ?: return
        eventSubject.onNext(CincoEvent.Share(nullableShareResponse))
    }

    private fun publishWebsiteUrl(nullableWebsiteResponse: WebsiteResponse?) {
        nullableWebsiteResponse?.url?.let {
            eventSubject.onNext(CincoEvent.OpenWebsite(it))
        }
    }

    /**
     * A video completes a pending notification flow. A null video sends a notification error event
     * even when no notification is pending.
     */
    private fun publishVideo(videoData: VideoDataEspn?) {
        if (videoData != null) {
            cincoTelxBuilder.screen(videoData.screen)
            eventSubject.onNext(CincoEvent.Video(videoData))

            if (pendingNotification) {
                completeNotificationEvent()
            }
        } else {
            val state = "videoData returned is null"

            courier.send(
                FantasyAppNotificationErrorEvent(
                    state
                )
            )
        }
    }

    /**
     * A null response produces nothing. An Articles event is sent even when filtering has emptied
     * its list, and it completes a pending notification just as a video does.
     */
    private fun publishArticle(articleResponse: ArticleResponse?) {
        articleResponse?.let {
            val cincoEvent = articleResponse.toCincoEvent()

            if (cincoEvent != null) {
                eventSubject.onNext(cincoEvent)

                if (pendingNotification) {
                    completeNotificationEvent()
                }
            }
        }
    }

    /**
     * Closes the notification flow started by loadDeepLinkOrNotification or handleStartupDeepLink,
     * so a later video or article does not report it again.
     */
    fun completeNotificationEvent() {
        courier.send(FantasyAppNotificationCompleteEvent())
        pendingNotification = false
    }

    /**
     * Each article that has a URL gets the standard query parameters added. Entries without an
     * article or URL are then kept out of the list, with a warning built from the entry. The
     * toolbar style comes from the last statusBarStyle message, or is null if none came.
     */
    private fun ArticleResponse.toCincoEvent(): CincoEvent.Articles? {
        val articleDataList = articles.asSequence()
            .map { articleData ->
                val article = articleData.article
                val url = article?.url
                if (article != null && !url.isNullOrBlank()) {
                    articleData.copy(
                        article = article.copy(
                            url = appendArticleQueryParameters(Uri.parse(url))
                        )
                    )
                } else articleData
            }
            .filter(
                { articleData -> !articleData.article?.url.isNullOrBlank() },
                { articleData ->
                    courier.send(WarningEvent("Article without url has been filtered from the list: $articleData"))
                }
            )
            .toList()

        return CincoEvent.Articles(
            id,
            articleDataList,
            toolbarData?.style,
            analytics,
            adTag,
            adUnit
        )
    }

    private fun appendArticleQueryParameters(articleUri: Uri): String {
        val queryParameters = standardQueryParameters
            .queryParameters()
            .toMutableMap()

        val articleQueryParameterNames = articleUri.queryParameterNames

        if (!articleQueryParameterNames.contains(standardQueryParameters.platform().first)) {
            queryParameters[standardQueryParameters.platform().first] = standardQueryParameters.platform().second
        }

        if (!articleQueryParameterNames.contains("partial")) {
            queryParameters["partial"] = "article"
        }

        return articleUri.buildUpon()
            .appendQueryParameters(queryParameters)
            .build()
            .toString()
    }

    /**
     * Set by notification deep links and cleared by a video, an article or an insights
     * signpost-end event.
     */
    private var pendingNotification = false

    /**
     * A URL the gateway maps to a web app opens as OpenWebApp. The third callback runs on
     * completion and opens the URL as a plain page, while errors are dropped.
     */
    private fun parseOpenModalUrl(content: WebsiteResponse?) {
        content?.url?.let {
            val disposable = webAppGateway.webAppFromUrl(it)
                .subscribe(
                    { webApp -> eventSubject.onNext(CincoEvent.OpenWebApp(webApp, it)) },
                    { },
                    { eventSubject.onNext(CincoEvent.OpenUrl(it)) }
                )
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Sets up an extra WebView with the same client and bridge but does not make it the provider,
     * so commands still go to the attached WebView. It stays INITIALIZING until onDomainUrlLoaded
     * sees a domain page finish.
     */
    fun loadEspnWebView(webView: WebView, url: String) {
        webViewStatuses.put(webView.hashCode(), Status.INITIALIZING)
        initialize(webView, webViewConfiguration)
        coroutineScope.launch {
            webView.loadUrl(url)
        }
    }

    fun onDomainUrlLoaded(webView: WebView, url: String) {
        if (!url.startsWith(home)
            && url.toUri().belongsToDomain(espnDomains)
        ) {
            webView.clearHistory()
            webViewStatuses.put(webView.hashCode(), Status.INITIALIZED)
        }
    }

    /**
     * A WebView that is not INITIALIZED asks the app to navigate back natively; an initialized one
     * steps back in its own history.
     */
    private fun handleEspnPageBackNavigation(webView: WebView) {
        if (webView.getWebViewStatus() != Status.INITIALIZED) {
            coroutineScope.launch {
                eventSubject.onNext(CincoEvent.NavigateBack)
            }
        } else {
            coroutineScope.launch {
                webView.goBack()
            }
        }
    }

    /**
     * Home and games pages handle back presses inside the web app through a BackPress command. Any
     * other page, including one with a null originalUrl, falls through to the WebView-level
     * handling.
     */
    fun handleBackNavigation() {
        webViewProvider?.get()?.let { webView ->
            if (webView.originalUrl?.startsWith(home) == true ||
                isLmGamesUrl(webView.originalUrl)
            ) {
                sendCommand(CincoCommand.BackPress())
            } else {
                handleEspnPageBackNavigation(webView)
            }
        }
    }

    /**
     * Called from appWrapDidFinishLoad for the link stored at construction. Notification links go
     * to the page as NotificationDeepLink and mark the flow pending; other links go as StartupUrl,
     * with an AppLinkEvent insights message.
     */
    fun handleStartupDeepLink(startupDeepLink: String, fromNotification: Boolean) {
        if (fromNotification) {
            pendingNotification = true
            courier.send(FantasyAppNotificationClickedEvent(startupDeepLink, startup = true))
            sendNotificationDeepLink(startupDeepLink)

        } else {
            sendUrlCommand(startupDeepLink)
            sendInsightsMessage(startupDeepLink)
        }
    }

    /**
     * The link must be a JSON object string; otherwise the JSONObject constructor throws
     * JSONException, which is not caught here. Any existing "action" key is replaced. Example:
     * {"id":"1"} becomes {"id":"1","action":"view"}.
     */
    private fun sendNotificationActionCommand(notificationDeepLink: String) {
        val notification = JSONObject(notificationDeepLink).apply {
            put("action", "view")
        }.run { JSONObjectInstrumentation.toString(this) }

        sendCommand(CincoCommand.NotificationAction(notification))
    }

    /**
     * The update subscription is made before the current entitlements are sent, so a change that
     * arrives in between is still delivered. The page's opt-out flag is the inverse of the
     * brazeRepository subscribed value.
     */
    private fun initAppWrapPublishCommands() {
        subscribeToEntitlementUpdates()
        sendUserEntitlements()
        sendDssHost(dssSettingsRepository.dssHost())
        setMultichannelVideoProviderDistributorLoginStatus()
        val disposable = brazeHelper.brazeRepository().userSubscribed()
            .subscribeOn(ioScheduler)
            .subscribe(
                { setMarketingPreference(!it) },
                { courier.send(ErrorEvent("Error setting braze marketing preference to cinco", it)) }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * The application id falls back to "android" when the WebView or its context is missing. The
     * CCPA setting is requested last, once the marketing privacy service reports that it is ready.
     */
    private fun initWebViewSettings() {
        initFirebaseNotificationToken()
        setWebAppUrlPatterns()

        val packageName = webViewProvider?.get()?.context?.packageName

        sendApplicationId(packageName ?: "android")
        sendVersionCode(BuildConfig.VERSION_CODE.toInt())
        sendVersionName("8.8.0")
        sendDssHostName(dssSettingsRepository.dssHost())
        sendDeviceType(deviceInfo.deviceType())
        setHashedIpAddress()
        sendReleaseName(deviceInfo.releaseName)
        sendThemeName(darkModeSettingsRepository.themeName())

        onMarketingPrivacyInitialize()
    }

    /**
     * retry(1) allows two attempts in total; if both fail, no token is sent and the error is
     * dropped.
     */
    private fun initFirebaseNotificationToken() {
        val disposable = firebaseService.notificationToken()
            .retry(1L)
            .subscribeOn(ioScheduler)
            .subscribe(
                {
                    sendFirebaseToken(it)
                },
                { }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * clearCache(true) also removes the WebView's cached files on disk, not only the in-memory
     * cache.
     */
    private fun invalidateApplicationCache() {
        webViewProvider?.get()?.let {
            coroutineScope.launch {
                it.clearCache(true)
            }
        }
    }

    fun sendCommandFinishAll() {
        sendCommand(CincoCommand.FinishAll())
    }

    /**
     * An inner class, so its handlers reach the engine's subjects, state and converter directly.
     * Each constant is a message name the page passes as the first argument.
     */
    @Suppress("TooManyFunctions", "FunctionMaxLength")
    inner class CincoWebCallbackHandler {
        private val CALLBACK_COMMAND_LOAD_ARTICLES = "loadArticles"
        private val CALLBACK_COMMAND_APP_WRAP_DID_FINISH_LOAD = "appWrapDidFinishLoad"
        private val CALLBACK_COMMAND_JAVA_SCRIPT_DID_FINISH_LOAD = "javaScriptDidFinishLoad"
        private val CALLBACK_COMMAND_VIDEO = "video"
        private val CALLBACK_COMMAND_LOG = "log"
        private val CALLBACK_COMMAND_LOGOUT = "logout"
        private val CALLBACK_COMMAND_RELOAD = "reload"
        private val CALLBACK_COMMAND_REGISTRATION = "registration"
        private val CALLBACK_COMMAND_OPEN_IN_NATIVE_BROWSER = "openInNativeBrowser"
        private val CALLBACK_COMMAND_OPEN_URL = "openURL"
        private val CALLBACK_COMMAND_NAVIGATE_WEB_VIEW = "navigateWebView"
        private val CALLBACK_COMMAND_OPEN_MODAL_URL = "openModalURL"
        private val CALLBACK_COMMAND_SHARE = "share"
        private val CALLBACK_COMMAND_STATUS_BAR_STYLE = "statusBarStyle"
        private val CALLBACK_COMMAND_BACK_BUTTON = "backButton"
        private val CALLBACK_COMMAND_LOADED_PLAYER_CARD = "loadedPlayerCard"
        private val CALLBACK_COMMAND_CLOSED_PLAYER_CARD = "closedPlayerCard"
        private val CALLBACK_COMMAND_MANAGE_SUBSCRIPTIONS = "manageSubscriptions"
        private val CALLBACK_COMMAND_SUBSCRIPTION_SUPPORT = "subscriptionSupport"
        private val CALLBACK_COMMAND_INVALIDATE_APPLICATION_CACHE = "invalidateApplicationCache"
        private val CALLBACK_COMMAND_LINK_ACCOUNTS = "linkAccounts"
        private val CALLBACK_COMMAND_ANALYTICS = "analytics"
        private val CALLBACK_COMMAND_SEND_DIAGNOSTICS = "sendDiagnostics"
        private val CALLBACK_COMMAND_IDLE_TIMER_DISABLED = "idleTimerDisabled"
        private val CALLBACK_COMMAND_EMAIL_SHARE = "emailShare"
        private val CALLBACK_COMMAND_MESSAGE_SHARE = "messageShare"
        private val CALLBACK_COMMAND_COPY_TO_CLIPBOARD = "copyToClipboard"
        private val CALLBACK_COMMAND_FACEBOOK_MESSAGE = "facebookMessage"
        private val CALLBACK_COMMAND_TWITTER_SHARE = "twitterShare"
        private val CALLBACK_COMMAND_MANAGE_MVPD = "manageMVPD"
        private val CALLBACK_COMMAND_MARKETING_USER_PREFERENCE = "marketingUserPreference"
        private val CALLBACK_COMMAND_INSIGHTS = "insights"
        private val CALLBACK_COMMAND_ESPN_PLUS_PAYWALL = "espnPlusPaywall"
        private val CALLBACK_COMMAND_DELETE_ACCOUNT = "deleteAccount"
        private val CALLBACK_COMMAND_SET_THEME = "setTheme"
        private val CALLBACK_COMMAND_DSS_HOST = "dssHost"
        private val CALLBACK_COMMAND_DO_NOT_SELL_FORM = "presentDoNotSellForm"
        private val CALLBACK_COMMAND_PROMPT_APP_RATER = "promptAppRater"
        private val CALLBACK_COMMAND_INSTALL_PROGRESS = "installProgress"
        private val CALLBACK_COMMAND_NATIVE_DEBUG_SETTINGS = "nativeDebugSettings"
        private val CALLBACK_COMMAND_POST_LOGIN_WEBVIEW_RELOAD = "postLoginWebviewReload"

        /**
         * The page calls this on a WebView background thread, not the main thread, which is why
         * the handlers launch any WebView access on coroutineScope. Message names with no matching
         * branch are ignored after the debug log.
         */
        @JavascriptInterface
        @Throws(JSONException::class)
        fun sendMessageToWrapper(message: String, content: String) {

            DevLog.debug.invoke("JS interface callback: $message - $content")

            when (message) {
                CALLBACK_COMMAND_LOAD_ARTICLES -> publishArticle(cincoJsonConverter.parseArticleResponse(content))
                CALLBACK_COMMAND_APP_WRAP_DID_FINISH_LOAD -> appWrapDidFinishLoad()
                CALLBACK_COMMAND_JAVA_SCRIPT_DID_FINISH_LOAD -> javaScriptDidFinishLoad()
                CALLBACK_COMMAND_VIDEO -> publishVideo(cincoJsonConverter.parseVideoData(content))
                CALLBACK_COMMAND_LOG -> DevLog.debug.invoke(message)
                CALLBACK_COMMAND_LOGOUT -> publishLogout()
                // The content may carry a message that becomes the Reloading reason; when it is
                // null or unparsable the reason is empty.
                CALLBACK_COMMAND_RELOAD -> reload(cincoJsonConverter.parseWebsiteReload(content))
                // Loads the URL in the same WebView through loadUrl's connectivity and status
                // checks, and saves it to the branch settings.
                CALLBACK_COMMAND_NAVIGATE_WEB_VIEW ->
                    loadWebsiteContent(cincoJsonConverter.parseWebsiteResponse(content))
                CALLBACK_COMMAND_REGISTRATION -> webViewLifecycleNotifier.notifyRegistration()
                // Both message names result in an OpenWebsite event for the app; neither loads
                // anything in this WebView.
                CALLBACK_COMMAND_OPEN_IN_NATIVE_BROWSER,
                CALLBACK_COMMAND_OPEN_URL ->
                    publishWebsiteUrl(cincoJsonConverter.parseWebsiteResponse(content))
                CALLBACK_COMMAND_OPEN_MODAL_URL ->
                    parseOpenModalUrl(cincoJsonConverter.parseWebsiteResponse(content))
                CALLBACK_COMMAND_DO_NOT_SELL_FORM ->
                    eventSubject.onNext(CincoEvent.DoNotSellForm)
                // Only stored here; it takes effect when the next Articles event is built.
                CALLBACK_COMMAND_STATUS_BAR_STYLE ->
                    toolbarData = cincoJsonConverter.parseToolbarData(content)
                CALLBACK_COMMAND_SHARE ->
                    publishShare(cincoJsonConverter.parseShare(content))
                CALLBACK_COMMAND_BACK_BUTTON ->
                    eventSubject.onNext(CincoEvent.BackButton)
                // Unparsable dimensions produce no event.
                CALLBACK_COMMAND_LOADED_PLAYER_CARD ->
                    cincoJsonConverter.parsePlayerCardDimensions(content)
                        ?.let { eventSubject.onNext(CincoEvent.PlayerCardLoaded(it)) }
                CALLBACK_COMMAND_CLOSED_PLAYER_CARD ->
                    eventSubject.onNext(CincoEvent.PlayerCardClosed)
                CALLBACK_COMMAND_MANAGE_SUBSCRIPTIONS ->
                    eventSubject.onNext(CincoEvent.ManageSubscriptions)
                CALLBACK_COMMAND_SUBSCRIPTION_SUPPORT ->
                    eventSubject.onNext(CincoEvent.SubscriptionSupport)
                CALLBACK_COMMAND_INVALIDATE_APPLICATION_CACHE -> invalidateApplicationCache()
                CALLBACK_COMMAND_LINK_ACCOUNTS ->
                    eventSubject.onNext(CincoEvent.LinkAccounts("Settings"))
                CALLBACK_COMMAND_ANALYTICS, CALLBACK_COMMAND_SEND_DIAGNOSTICS -> sendAnalytics(content)
                // String.toBoolean is true only for "true", ignoring case, so any other content
                // turns keep-screen-on off.
                CALLBACK_COMMAND_IDLE_TIMER_DISABLED -> {
                    coroutineScope.launch {
                        webViewProvider?.get()?.keepScreenOn = content.toBoolean()
                    }
                }
                CALLBACK_COMMAND_EMAIL_SHARE ->
                    publishEmailShare(cincoJsonConverter.parseEmailShare(content))
                CALLBACK_COMMAND_MESSAGE_SHARE ->
                    publishMessageShare(cincoJsonConverter.parseMessageShare(content))
                CALLBACK_COMMAND_FACEBOOK_MESSAGE ->
                    publishFacebookShare(cincoJsonConverter.parseFacebookShare(content))
                CALLBACK_COMMAND_COPY_TO_CLIPBOARD ->
                    publishCopyClipboard(cincoJsonConverter.parseCopyClipboard(content))
                CALLBACK_COMMAND_TWITTER_SHARE ->
                    publishTwitterShare(cincoJsonConverter.parseTwitterShare(content))
                CALLBACK_COMMAND_MANAGE_MVPD ->
                    eventSubject.onNext(CincoEvent.ManageMvpd)
                CALLBACK_COMMAND_POST_LOGIN_WEBVIEW_RELOAD -> publishPageLogin(
                    cincoJsonConverter.parsePageLogin(
                        content
                    )
                )
                CALLBACK_COMMAND_MARKETING_USER_PREFERENCE ->
                    setMarketingUserPreference(cincoJsonConverter.parseMarketingUserPreference(content))
                CALLBACK_COMMAND_INSIGHTS -> sendInsightsCommand(content)
                CALLBACK_COMMAND_ESPN_PLUS_PAYWALL -> publishPaywallTag(cincoJsonConverter.parsePaywallTag(content))
                CALLBACK_COMMAND_DELETE_ACCOUNT -> deleteAccount()
                CALLBACK_COMMAND_SET_THEME -> applyThemeResponse(cincoJsonConverter.parseSetTheme(content))
                // May end the process when the host has changed.
                CALLBACK_COMMAND_DSS_HOST -> {
                    exitIfDssHostChanged(cincoJsonConverter.parseDssHostName(content))
                }
                CALLBACK_COMMAND_PROMPT_APP_RATER -> eventSubject.onNext(CincoEvent.PromptAppRater)
                // Keeps the JavaScript boot timer from firing while the page still reports
                // progress.
                CALLBACK_COMMAND_INSTALL_PROGRESS ->
                    publishJavaScriptLoadProgress(cincoJsonConverter.parseInstallProgress(content))
                CALLBACK_COMMAND_NATIVE_DEBUG_SETTINGS -> openNativeDebugSettings()
            }
        }
    }

    /**
     * A nested class with no reference to the engine, so everything it needs is passed in,
     * including the engine's eventSubject (as an Observer) and the shared compositeDisposable.
     */
    @Suppress("TooManyFunctions")
    class CincoWebViewClient constructor(
        private val courier: Courier,
        private val connectivityService: ConnectivityService,
        private val eventSubject: Observer<CincoEvent>,
        private val home: String,
        private val espnDomains: List<String>,
        private val marketingPrivacyService: MarketingPrivacyService,
        private val compositeDisposable: CompositeDisposable,
        private val actionOnPageFinished: (webView: WebView, url: String) -> Unit,
        private val webViewAssetLoader: WebViewAssetLoader?
    ) : WebViewClient() {

        /**
         * Becomes true after the first page finishes and is never set back to false, so from then
         * on every navigation is checked against espnDomains.
         */
        private var pageFinished = false

        /**
         * A link with a scheme other than http(s) is an app link (for example the ESPN app's own
         * scheme) and is handed to the system as an intent.
         */
        private fun isAppIntentUrl(url: String): Boolean {
            val scheme = url.toUri().scheme
            return !scheme.isNullOrBlank() && !scheme.equals("http", true) && !scheme.equals("https", true)
        }

        /**
         * Once the home page has finished loading, links that leave the ESPN domains open outside
         * the web view.
         */
        private fun shouldOpenExternally(url: String): Boolean = !url.toUri().belongsToDomain(espnDomains)

        /**
         * The flag is set before the engine callback runs, so navigations started from that
         * callback are already domain-checked.
         */
        override fun onPageFinished(webView: WebView, url: String) {
            pageFinished = true
            actionOnPageFinished(webView, url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // Consent JavaScript is fetched again for every page start, retried once and dropped
            // on a second failure. The subscription sits in the shared disposable, so
            // releaseWebView cancels injections that are still pending.
            marketingPrivacyService
                .fetchConsentJsCode()
                .retry(1L)
                .onErrorComplete()
                .subscribe { view.evaluateJavascript(it, null) }
                .addTo(compositeDisposable)

            // Only pages on the allowed domains outside the home page produce DomainPageStarted.
            if (!url.startsWith(home)
                && url.toUri().belongsToDomain(espnDomains)
            ) {
                eventSubject.onNext(CincoEvent.DomainPageStarted)
            }
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            // Every error reaching this overload is reported as no connectivity, whatever the
            // errorCode.
            courier.send(NoConnectivityEvent)
        }

        override fun onRenderProcessGone(
            view: WebView,
            detail: RenderProcessGoneDetail?
        ): Boolean {
            // didCrash is available only on API 26 and above with a detail object; otherwise the
            // event carries null.
            val didCrash = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && detail != null) {
                detail.didCrash()
            } else {
                null
            }

            val packageInfo = WebViewCompat.getCurrentWebViewPackage(view.context)

            eventSubject.onNext(CincoEvent.RenderProcessGone(didCrash, packageInfo?.versionName))

            // Returning true tells the platform the loss has been handled, so the app process is
            // not killed. This WebView must not be used again, and recovery rests with whoever
            // handles the RenderProcessGone event.
            return true
        }

        /**
         * Called on a background thread for each resource request. Only font paths matched by the
         * asset loader are answered locally; for everything else null is returned and the request
         * goes to the network.
         */
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            val url = request?.url ?: return null
            val response = webViewAssetLoader?.shouldInterceptRequest(url)
            if (response?.data != null) {
                val responseHeaders = response.responseHeaders ?: LinkedHashMap()
                // Local font responses get a wildcard CORS header, so pages loaded from other
                // origins can still use them.
                responseHeaders["Access-Control-Allow-Origin"] = "*"
                response.responseHeaders = responseHeaders
                return response
            }
            return null
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ) = when {
            !connectivityService.internetConnected() -> {
                courier.send(NoConnectivityEvent)
                true
            }
            isAppIntentUrl(url) -> {
                eventSubject.onNext(CincoEvent.OpenAppIntent(EspnAppIntent(url)))
                true
            }
            pageFinished -> {
                if (shouldOpenExternally(url) && url != home) {
                    eventSubject.onNext(CincoEvent.OpenWebsite(url))
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }
}

/**
 * The value sent with the ccpaCompliance setting by sendCcpaCompliance.
 */
private const val NO_COMPLIANCE = "1"
