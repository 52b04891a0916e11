package com.evtetec.webapp.core.engine

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evtetec.helper.app.AssetHelper
import com.evtetec.webapp.core.WebAppGateway
import com.evtetec.webapp.core.analytics.AnalyticsLogger
import com.evtetec.webapp.core.analytics.WebViewError
import com.evtetec.webapp.service.api.config.model.WebApp
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

private const val JAVASCRIPT_URL_CHANGE_LISTENER = "WebViewListener.js"

/**
 * Wrapper around URLUtil.isValidUrl
 */
private fun String.isValidUrl() = URLUtil.isValidUrl(this)

class FireWebViewClient(
    private val webApp: WebApp,
    private val analyticsLogger: AnalyticsLogger,
    private val assetHelper: AssetHelper,
) : WebViewClient() {

    // A PublishSubject keeps nothing, so a subscriber only gets events emitted after it
    // subscribes.
    private val eventsSubject = PublishSubject.create<FireWebViewEvent>()

    // hide() hands out a plain Observable so callers cannot cast it back and push their own
    // events.
    fun events(): Observable<FireWebViewEvent> = eventsSubject.hide()

    /**
     * Fired when a page or frame has finished loading. Injects the url change listener script.
     */
    override fun onPageFinished(view: WebView, url: String) {
        // A missing or empty script file is skipped, so the PageFinished event still fires even
        // without the listener.
        assetHelper.resourceFile(JAVASCRIPT_URL_CHANGE_LISTENER)
            ?.takeIf { it.isNotEmpty() }
            ?.let { view.evaluateJavascript(it, null) }

        eventsSubject.onNext(FireWebViewEvent.PageFinished)
    }

    /**
     * Fired right before page load. Subscribe to this if you need to be notified
     * before a new url is loaded.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        eventsSubject.onNext(FireWebViewEvent.PageStarted)
    }

    /**
     * Deprecated error callback, still used on older devices
     */
    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        // On API 23 and up the WebView calls the newer overload below, so this one only logs on
        // older devices.
        analyticsLogger.logEvent(WebViewError(description))
    }

    /**
     * Opens valid urls that don't belong to the web app in the system browser
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        (request?.url?.toString() ?: "").let { url ->
            when {
                // Only valid urls outside the web app go to the system browser. Returning true
                // stops the WebView loading them, and anything else, including a null request read
                // as "", loads in place.
                url.isValidUrl() && !WebAppGateway.urlBelongsToWebApp(webApp, url) -> {
                    eventsSubject.onNext(FireWebViewEvent.StartSystemBrowser(url))
                    true
                }
                else -> false
            }
        }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // Newer callback covering API 23 and up. Its error description is nullable, so the logged
        // description may be null.
        analyticsLogger.logEvent(WebViewError(error?.description?.toString()))
    }
}
