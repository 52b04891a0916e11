/*
 * Drives an article WebView. At each load it merges page lifecycle events from a new web view
 * client with the JavaScript bridge's events. Requests for the app version, viewport height or
 * favourite contributors are answered by evaluating JavaScript in the page. All other events go to
 * the supplied handler and to eventSubject. A page load that follows a page start fetches the
 * advertising id for the page. All script evaluation is launched on a main-dispatcher scope, since
 * debounced events arrive on an Rx computation thread.
 */
package com.solrotix.articleviewer.engine

import android.webkit.WebView
import android.widget.FrameLayout
import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.courier.Courier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.telx.event.ErrorEvent
import com.solrotix.fantasy.articles.AccessibilityUtils
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class ArticleWebEngine(
    internal val webView: WebView,
    private val configuration: ArticleWebViewConfiguration,
    private val advertisingIdService: AdvertisingIdService,
    activityHelper: ActivityHelper,
    fullscreenContainer: FrameLayout?,
    private val courier: Courier,
    callbackTimeoutMillis: Long,
    private val viewportHeight: Int,
    private val articleViewerWebViewEventHandler: (ArticleViewerAction) -> Unit,
    private val paywallRepository: AccessibilityUtils,
    private val sessionIdProvider: () -> String
) {

    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * The main dispatcher keeps evaluateJavascript on the UI thread, and SupervisorJob stops one
     * failed launch from cancelling the others.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val jsBridge: ArticleViewerCallbackHandler
    /**
     * An error from the merged stream calls onError, which ends this subject for good, so later
     * loads can no longer emit through it.
     */
    internal val eventSubject: PublishSubject<ArticleViewerAction> = PublishSubject.create()
    /**
     * Cleared rather than disposed at each load, so that it can take the next subscription.
     */
    internal val compositeDisposable = CompositeDisposable()

    /**
     * Set by PageStarted and cleared by the next PageLoaded, so ads start once for each started
     * load rather than on every PageLoaded.
     */
    private var pageLoading: Boolean = false

    init {
        // This is a static call, so it applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(false)
        jsBridge = ArticleViewerCallbackHandler(
            configuration.appVersion,
            webView,
            coroutineScope,
            courier,
            callbackTimeoutMillis
        )
        // Page scripts reach jsBridge through the global name linklanguage.
        webView.addJavascriptInterface(jsBridge, "linklanguage")

        fullscreenContainer?.let {
            webView.webChromeClient = FullscreenWebChromeClient(activityHelper, it)
        }

        webView.settings.javaScriptEnabled = configuration.enableJS
        webView.settings.domStorageEnabled = configuration.enableDomStorage
    }

    fun loadUrl(
        url: String,
        migrationCookie: String?
    ) {
        // Drops the previous load's subscription so the old client emitter and bridge streams stop
        // feeding handleEvent.
        compositeDisposable.clear()

        webView.stopLoading()
        pageLoading = false

        // The page's own load events come through the web view client set on subscribe.
        val mergeOfEvents = Observable.create<ArticleViewerAction> { emitter ->
            webView.webViewClient = ArticleWebViewClient(emitter, paywallRepository, sessionIdProvider)
        }
            .mergeWith(
                jsBridge.eventSubject
                    .mergeWith(
                        jsBridge
                            .stateSubject
                            .debounce(jsBridge.timeoutMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
                    )
            )

        // Subscribing runs the create block and installs the new web view client, so it must come
        // before webView.loadUrl or the page's first events would be lost. State events pass only
        // after timeoutMillis without a newer one.
        compositeDisposable.add(
            mergeOfEvents.subscribe(
                { event -> handleEvent(event) },
                eventSubject::onError
            )
        )

        // A migration cookie is sent as the dss-session-id request header.
        if (migrationCookie != null) {
            webView.loadUrl(url, mapOf("dss-session-id" to migrationCookie))
        } else {
            webView.loadUrl(url)
        }
    }

    /**
     * Fetches the advertising id off the main thread and hands it, with the app version,
     * to the page's sponsored links helper.
     */
    fun initiateAds() {
        coroutineScope.launch {
            val advertisingId = withContext(backgroundDispatcher) {
                try {
                    val id = advertisingIdService.retrieveAdvertisingId().map { it.id }.await()
                    // A blank id counts as absent, so no script runs.
                    if (id.isBlank()) null else id
                } catch (err: Throwable) {
                    // Any failure is reported and treated as having no id.
                    courier.send(ErrorEvent("Failed to fetch Google Ad Id to initiate ads", err))
                    null
                }
            }

            advertisingId?.let {
                webView
                    .evaluateJavascript(
                        "espn_ui.Helpers.sponsored_links.initExternal(`$it`,`${configuration.appVersion}`)",
                        null
                    )
            }
        }
    }

    fun passFavoriteContributors(methodName: String) {
        coroutineScope.launch {
            // The toString of emptyList is [], so a method named cb is called as cb('[]').
            webView.evaluateJavascript("$methodName('${emptyList<String>()}')", null)
        }
    }

    fun setAppVersion(methodName: String, version: String) {
        coroutineScope.launch {
            webView.evaluateJavascript("$methodName('$version')", null)
        }
    }

    fun setViewportHeight(methodName: String, height: Int) {
        coroutineScope.launch {
            // The height goes in unquoted, for example setHeight(800).
            webView.evaluateJavascript("$methodName($height)", null)
        }
    }

    /**
     * The page's requests for the app version, its viewport height and the favourite
     * contributors are answered here; every other action goes on to the engine's subscribers
     * and the event handler.
     */
    private fun handleEvent(event: ArticleViewerAction) {
        when (event) {
            is ArticleViewerAction.SetAppVersion -> setAppVersion(event.methodName, configuration.appVersion)
            is ArticleViewerAction.SetViewportHeight -> setViewportHeight(event.methodName, viewportHeight)
            is ArticleViewerAction.FetchFavoriteContributors -> passFavoriteContributors(event.callback)
            else -> {
                // After this ad bookkeeping, the event still reaches the handler and the subject.
                if (event is ArticleViewerAction.PageStarted) {
                    pageLoading = true
                } else if (event is ArticleViewerAction.PageLoaded && pageLoading) {
                    pageLoading = false
                    initiateAds()
                }
                articleViewerWebViewEventHandler(event)
                eventSubject.onNext(event)
            }
        }
    }
}
