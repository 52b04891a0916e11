/*
 * A WebView client that serves requests through a WebViewAssetLoader and logs load errors.
 * shouldInterceptRequest passes each request URL to the loader, and a null result lets the WebView
 * load that request itself. onReceivedError reads the error code and description only where the
 * WebView supports those calls, falls back to the error's toString, then hands off to the base
 * class.
 */
package com.fentatia.player.subtitle.customfont

import android.annotation.SuppressLint
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewFeature
import timber.log.Timber

@SuppressLint("WebViewClientOnReceivedSslError", "RequiresFeature")
internal class LocalContentWebViewClient(private val assetLoader: WebViewAssetLoader): WebViewClientCompat() {

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceErrorCompat) {
        // errorCode is an Int or a String, which is fine because it is only put into the log text.
        val errorCode = if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_CODE)) {
            error.errorCode
        } else {
            error.toString()
        }

        val errorDescription = if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_DESCRIPTION)) {
            error.description
        } else {
            error.toString()
        }
        Timber.e("WebSubtitleView error $errorCode $errorDescription , request was ${request.url}")
        super.onReceivedError(view, request, error)
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        return assetLoader.shouldInterceptRequest(request.url)
    }
}
