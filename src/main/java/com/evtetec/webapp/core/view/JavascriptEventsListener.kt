/*
 * Takes URL change reports from page JavaScript and stores each one in the shared
 * WebViewUrlManager.
 */
package com.evtetec.webapp.core.view

import android.webkit.JavascriptInterface

import androidx.annotation.Keep

import com.evtetec.log.DevLog

class JavascriptEventsListener(
    private val webViewUrlManager: WebViewUrlManager
) {

    /**
     * Calls from page script arrive on a WebView background thread.
     */
    @JavascriptInterface
    @Keep
    fun onWebViewUrlChanged(url: String) {
        webViewUrlManager.currentWebViewUrl = url
        DevLog.debug(
            "The webView URL is changed. New url: ${webViewUrlManager.currentWebViewUrl}"
        )
    }
}
