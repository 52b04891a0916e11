/*
 * Confirms a page's beforeunload prompt without showing it when the WebView's original URL has a
 * host in the given domains. It returns false, leaving the default handling, when that URL is
 * null, when parseUri yields null, or when the host is outside the domains.
 */
package com.solrotix.fantasy.activity.browser.view

import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.solrotix.android.extensions.isHostInDomains
import com.solrotix.android.extensions.parseUri

class EspnDomainChromeClient(val espnDomains: List<String>) : WebChromeClient() {

    override fun onJsBeforeUnload(webView: WebView, url: String, message: String, result: JsResult): Boolean {
        val viewUrl = webView.originalUrl?.parseUri() ?: return false
        if (viewUrl.isHostInDomains(espnDomains)) {
            result.confirm()
            return true
        }

        return false
    }

}
