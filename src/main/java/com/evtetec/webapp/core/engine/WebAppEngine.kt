/*
 * Drives one WebView that hosts a web app. attach installs the client, two JavaScript bridges and
 * a subscription that merges client and brain-handler events, reacts to page start and load
 * errors, then re-emits every event through events(). loadUrl adds query parameters, lets the
 * brain handler rewrite the URL on the IO scheduler, then loads it on the main thread and starts a
 * readiness timer. pageLoaded sets isWebAppReady, which makes openWebApp and backPressed publish
 * commands to the running page instead of loading or closing. attach must come first, since loads
 * and reloads do nothing while webView is null, and detach cancels pending work.
 */
package com.evtetec.webapp.core.engine

import android.content.res.Configuration
import android.webkit.WebView
import androidx.media3.session.n0
import com.evtetec.cuento.webapp.auth.disney.AuthDisneyLogs
import com.evtetec.extension.collections.asSequenceOrEmpty
import com.evtetec.log.DevLog
import com.evtetec.webapp.core.analytics.AnalyticsLogger
import com.evtetec.webapp.core.analytics.NavigateWebAppTelxEvent
import com.evtetec.webapp.core.analytics.WebAppLoadError
import com.evtetec.webapp.core.analytics.WebAppLoadEvent
import com.evtetec.webapp.core.analytics.WebAppLoadSuccess
import com.evtetec.webapp.core.darkmode.DarkModeConfiguration
import com.evtetec.webapp.core.engine.FireWebViewEvent.CloseWebApp
import com.evtetec.webapp.core.engine.FireWebViewEvent.PageLoadError
import com.evtetec.webapp.core.engine.FireWebViewEvent.PageStarted
import com.evtetec.webapp.core.engine.WebAppReloadReason.WEB_APP_READY_MISSING
import com.evtetec.webapp.core.engine.brains.WebAppBrainHandler
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbackHandler
import com.evtetec.webapp.core.engine.commands.CoreCommands
import com.evtetec.webapp.core.engine.commands.WebAppCommandsHandler
import com.evtetec.webapp.core.lifecycle.WebAppLifetime
import com.evtetec.webapp.core.models.PermissionRequest
import com.evtetec.webapp.core.view.JavascriptEventsListener
import com.evtetec.webapp.service.api.config.model.WebApp
import com.solrotix.android.extensions.appendNonBlankParams
import com.solrotix.android.extensions.parseUri
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import org.json.JSONException

class WebAppEngine(
    private val webAppCallbackHandler: WebAppCallbackHandler,
    private val webAppCommandsHandler: WebAppCommandsHandler,
    private val webAppBrainHandler: WebAppBrainHandler,
    private val webApp: WebApp,
    private val webAppLifetime: WebAppLifetime,
    private val webViewConfiguration: WebViewConfiguration,
    private val darkModeConfiguration: DarkModeConfiguration,
    private val analyticsLogger: AnalyticsLogger,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
    val coreCommands: CoreCommands,
    private val appName: String,
    private val fireWebViewClient: FireWebViewClient,
    private val javascriptEventsListener: JavascriptEventsListener
) {
    companion object {
        private const val WEB_APP_LOAD_TIMEOUT_SECONDS = 15L
        private const val APP_NAME_QUERY_PARAM_KEY = "appName"
        private const val PLATFORM_QUERY_PARAM_KEY = "platform"
        private const val PLATFORM_QUERY_PARAM_VALUE = "android"
    }

    /**
     * Every assignment, even of an unchanged value, is forwarded to the commands handler.
     */
    var isWebAppReady: Boolean = false
        set(value) {
            field = value

            if (value) {
                webAppCommandsHandler.webAppReady()
            } else {
                webAppCommandsHandler.webAppNotReady()
            }
        }

    private var webView: WebView? = null

    /**
     * Each event the subscription handles is pushed here, as is the timeout's load error, so
     * subscribers of events() see both.
     */
    private val webEventRelay: PublishSubject<FireWebViewEvent> = n0.b()
    private val compositeDisposable = CompositeDisposable()
    private var timeoutDisposable: Disposable? = null

    private fun subscribeWebEvents(webView: WebView) {
        // clear() in detach disposes this subscription but leaves the container usable, so a later
        // attach can subscribe again.
        compositeDisposable.add(
            fireWebViewClient.events()
                .mergeWith(webAppBrainHandler.events())
                .subscribe(
                    { event ->
                        when (event) {
                            PageStarted -> {
                                webAppCommandsHandler.webViewReady()
                                webAppBrainHandler.webViewReady(webView)
                            }
                            is PageLoadError -> {
                                // Stops the timer so a load error that has been reported is not
                                // followed by a second timeout error.
                                stopTimeout()
                                analyticsLogger.logEvent(WebAppLoadError(event.errorMessage, webApp.id))
                            }
                            else -> {}
                        }

                        // Forwarded after the handlers above have run, whatever the event type.
                        webEventRelay.onNext(event)
                    },
                    webEventRelay::onError
                )
        )
    }

    fun attach(webView: WebView) {
        webAppCommandsHandler.attach(webView)
        webAppBrainHandler.attach()

        this.webView = webView

        webView.apply {
            webViewClient = fireWebViewClient
            settings.javaScriptEnabled = webViewConfiguration.enableJavaScript
            settings.domStorageEnabled = webViewConfiguration.enableDom
            // Exposes these objects to page scripts under the names "AppWrap" and "Android".
            addJavascriptInterface(webAppCallbackHandler, "AppWrap")
            addJavascriptInterface(javascriptEventsListener, "Android")
        }

        subscribeWebEvents(webView)

        this.webView?.webChromeClient = FireWebChromeClient()
    }

    fun events(): Observable<FireWebViewEvent> = webEventRelay.hide()

    fun detach() {
        // Also cancels any URL rewrite still pending from loadUrl, so a detached engine never
        // loads it.
        compositeDisposable.clear()
        stopTimeout()

        webAppCommandsHandler.detach()
        webAppBrainHandler.detach()
        webView = null
    }

    fun pageLoaded() {
        analyticsLogger.logEvent(WebAppLoadSuccess(webApp.id))
        stopTimeout()
        isWebAppReady = true

        coreCommands.setColdBootComplete()
    }

    fun reload(darkModeEnabled: Boolean, reinitialize: Boolean = false) {
        // Reloads the URL currently shown; nothing happens if no WebView is attached or it has no
        // URL yet.
        webView?.url?.let { url -> loadUrl(url, darkModeEnabled, reinitialize) }
    }

    @Throws(JSONException::class)
    fun openWebApp(webAppUrl: String, darkModeEnabled: Boolean) {
        // Once ready, the page is told to open the URL itself rather than being reloaded.
        if (isWebAppReady) {
            coreCommands.publishOpenWebApp(webAppUrl)
        } else {
            loadUrl(webAppUrl, darkModeEnabled)
        }
    }

    @Throws(JSONException::class)
    fun navigateWebApp(webAppUrl: String, darkModeEnabled: Boolean) {
        // With the "AppWrap" strategy the page is told to navigate whether or not it is ready;
        // other strategies do a full load.
        if (webApp.deepLinkStrategy == "AppWrap") {
            coreCommands.publishNavigateWebApp(webAppUrl)
            analyticsLogger.logEvent(NavigateWebAppTelxEvent(webApp.id))
        } else {
            loadUrl(webAppUrl, darkModeEnabled)
        }
    }

    fun loadUrl(webAppUrl: String, darkModeEnabled: Boolean, initialization: Boolean = false) {
        webAppBrainHandler.preLoadUrl()

        val modifiedUrl = applyQueryParameters(webAppUrl, darkModeEnabled)

        compositeDisposable.add(
            webAppBrainHandler.modifyUrl(modifiedUrl, initialization, webApp.embedded)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ url ->
                    isWebAppReady = false

                    startTimeout()

                    webAppLifetime.resetStale(webApp.id)

                    DevLog.info("WebAppEngine loading URL: $url")
                    if (initialization) {
                        DevLog.info("WebAppLoad Event on initialization")
                        analyticsLogger.logEvent(
                            WebAppLoadEvent(webAppUrl, webApp.id, modifiedUrl = url)
                        )
                    }
                    webView?.loadUrl(url)
                }, { e ->
                    AuthDisneyLogs.logError(e, "Error modifying url in WebAppEngine.loadUrl: ", DevLog.error)
                })
        )
    }

    fun startTimeout() {
        // Disposing the previous timer keeps a single pending timeout, restarted by each load.
        timeoutDisposable?.dispose()
        // Reports a load error when the web app has not signalled readiness in time.
        timeoutDisposable = Single.timer(WEB_APP_LOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS, ioScheduler)
            .subscribe({
                // Runs 15 seconds after the last start unless pageLoaded, a page load error or
                // detach stopped it first.
                val webAppReady = isWebAppReady
                if(!webAppReady){
                    webEventRelay.onNext(PageLoadError(reason = WEB_APP_READY_MISSING))
                    DevLog.debug("Web app timed out")
                    analyticsLogger.logEvent(WebAppLoadError("Web app timed out", webApp.id))
                }
            }, { error ->
                AuthDisneyLogs.logError(error, "Web app timeout error: ", DevLog.warn)
            })
    }

    private fun stopTimeout() {
        timeoutDisposable?.dispose()
        timeoutDisposable = null
    }

    private fun applyQueryParameters(webAppUrl: String, darkModeEnabled: Boolean): String {
        val uri = webAppUrl.parseUri()
        val darkModeQueryParams = darkModeConfiguration.darkModeQueryParams
        val lightModeQueryParams = darkModeConfiguration.lightModeQueryParams

        // Platform and dark-mode keys from the incoming URL are dropped so they can be re-added
        // below; any other parameter keeps its value, and one with no value becomes "".
        val queryParams = uri.queryParameterNames.asSequenceOrEmpty()
            .filter {
                it != PLATFORM_QUERY_PARAM_KEY && it !in darkModeQueryParams
            }
            .associateWith {
                uri.getQueryParameter(it) ?: ""
            }

        // Later puts win: platform, then the mode parameters, then appName, then the web app's own
        // parameters override all. For "…?platform=ios&foo=1" in light mode the result keeps foo=1
        // and sets platform=android plus the light-mode parameters and appName.
        val paramsWithAppName = queryParams.toMutableMap().apply {
            put(PLATFORM_QUERY_PARAM_KEY, PLATFORM_QUERY_PARAM_VALUE)
            if (darkModeEnabled) putAll(darkModeQueryParams) else putAll(lightModeQueryParams)
            put(APP_NAME_QUERY_PARAM_KEY, appName)

            putAll(webApp.queryParameters)
        }

        // The old query is removed so the map built above is the URL's only query.
        val uriBuilder = uri.buildUpon().clearQuery()

        uriBuilder.appendNonBlankParams(paramsWithAppName)

        return uriBuilder.toString()
    }

    fun permissionRequestResult(permissionRequest: PermissionRequest) {
        webAppBrainHandler.permissionRequestResult(permissionRequest)
    }

    fun restartWebApp() {
        // The cache is cleared before the brain handler is detached and attached again.
        webAppCommandsHandler.clearCache()
        webAppBrainHandler.detach()
        webAppBrainHandler.attach()
    }

    fun webAppBackgrounded() {
        webAppLifetime.onWebAppBackgrounded(webApp.id)
        coreCommands.publishWebAppBackground()
    }

    fun webAppForegrounded() {
        webAppBrainHandler.webAppForegrounded()
    }

    fun backPressed() {
        // The page handles back only when it is ready and the strategy is "AppWrap"; otherwise an
        // embedded web app is closed, and a non-embedded one ignores the press.
        if(isWebAppReady && webApp.backPressedStrategy == "AppWrap") {
            coreCommands.publishBackPressed()
        } else {
            if (webApp.embedded) {
                webEventRelay.onNext(CloseWebApp)
            }
        }
    }

    fun configurationChanged(configuration: Configuration) {
        webAppBrainHandler.configurationChanged(configuration)
    }
}
