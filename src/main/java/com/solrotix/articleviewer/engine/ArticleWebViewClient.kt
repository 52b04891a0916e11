/*
 * Turns WebView callbacks into ArticleViewerAction events on the emitter it is given, so the
 * engine's merged stream sees page starts, finished pages, errors and renderer loss. Navigation to
 * http or https hosts matching youtube or twitter becomes OpenUrl. Every other URL loads in place
 * once its migration cookie is set.
 */
package com.solrotix.articleviewer.engine

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import io.reactivex.ObservableEmitter
import com.solrotix.fantasy.articles.AccessibilityUtils

/**
 * Handle clicks for videos, and any links.
 */
class ArticleWebViewClient(
    private val eventSink: ObservableEmitter<ArticleViewerAction>,
    private val repository: AccessibilityUtils,
    private val entitlementProvider: () -> String
) : WebViewClient() {

    private val embedPattern = "youtube|twitter".toRegex(RegexOption.IGNORE_CASE)

    override fun onPageFinished(view: WebView, url: String) {
        // A finished page is reported as Reload.
        eventSink.onNext(ArticleViewerAction.Reload)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        eventSink.onNext(ArticleViewerAction.PageStarted(view))
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        eventSink.onNext(ArticleViewerAction.PageLoadError(error))
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        eventSink.onNext(ArticleViewerAction.Retry)
        // Returning true tells the WebView that the app handled the renderer loss, which keeps the
        // app process alive, and the engine receives Retry.
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        if (uri.scheme?.startsWith("http", true) == true &&
            uri.host?.contains(embedPattern) == true
        ) {
            eventSink.onNext(ArticleViewerAction.OpenUrl(url))
            return true
        } else {
            val sessionId = entitlementProvider()
            repository.setMigrationCookie(url, sessionId)
            return false
        }
    }
}
