package com.solrotix.articleviewer.engine

import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.ui.text.font.j0
import androidx.compose.ui.text.font.l0
import androidx.compose.ui.text.font.p
import androidx.media3.session.n0
import com.fentatia.player.EngineEventsOnSubscribe
import com.fentatia.player.delegates.DateRangeSwitchConsumer
import com.fentatia.player.delegates.UpcomingBoundaryHandlerConsumer
import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.courier.Courier
import com.evtetec.dmp.sgai.SgaiThrowableSupplier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.telx.event.ErrorEvent
import com.solrotix.fantasy.articles.AccessibilityUtils
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlin.collections.a0
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.n1
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class ArticleWebEngine(
    private val webView: WebView,
    private val configuration: ArticleWebViewConfiguration,
    private val advertisingIdService: AdvertisingIdService,
    activityHelper: ActivityHelper,
    fullscreenContainer: FrameLayout?,
    private val courier: Courier,
    callbackTimeoutMillis: Long,
    private val timeoutMillis: Int,
    private val articleViewerWebViewEventHandler: l0,
    private val paywallRepository: AccessibilityUtils,
    private val sessionIdProvider: SgaiThrowableSupplier
) {

    private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val coroutineScope = CoroutineScope(Dispatchers.Main.plus(n1.a()))

    private val jsBridge: ArticleViewerCallbackHandler
    private val eventSubject: io.reactivex.subjects.c<Any> = n0.b()
    private val compositeDisposable = CompositeDisposable()

    private var pageLoading: Boolean = false

    init {
        WebView.setWebContentsDebuggingEnabled(false)
        jsBridge = ArticleViewerCallbackHandler(
            configuration.appVersion,
            webView,
            coroutineScope,
            courier,
            callbackTimeoutMillis
        )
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
        compositeDisposable.e()

        webView.stopLoading()
        pageLoading = false

        val mergeOfEvents = Observable.create(EngineEventsOnSubscribe(this, 2))
            .mergeWith(
                jsBridge.eventSubject
                    .mergeWith(
                        jsBridge
                            .stateSubject
                            .H(jsBridge.timeoutMillis, TimeUnit.MILLISECONDS, io.reactivex.schedulers.a.b)
                    )
            )

        compositeDisposable.b(
            mergeOfEvents.subscribe(
                UpcomingBoundaryHandlerConsumer(p(this, 3), 1),
                DateRangeSwitchConsumer(eventSubject::onError, 2)
            )
        )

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
                    val id = advertisingIdService.retrieveAdvertisingId().map(j0()).await()
                    if (id.isBlank()) null else id
                } catch (err: Throwable) {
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
            webView.evaluateJavascript("$methodName('${a0.a}')", null)
        }
    }

    fun setAppVersion(methodName: String, version: String) {
        coroutineScope.launch {
            webView.evaluateJavascript("$methodName('$version')", null)
        }
    }

    fun setViewportHeight(methodName: String, height: Int) {
        coroutineScope.launch {
            webView.evaluateJavascript("$methodName($height)", null)
        }
    }
}
