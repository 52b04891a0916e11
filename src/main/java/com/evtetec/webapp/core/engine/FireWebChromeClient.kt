package com.evtetec.webapp.core.engine

import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

internal class FireWebChromeClient : WebChromeClient() {

    /**
     * Confirms beforeunload dialogs right away so they never block leaving the page
     */
    override fun onJsBeforeUnload(
        webView: WebView,
        url: String,
        message: String,
        result: JsResult,
    ): Boolean {
        // Confirming lets the navigation go ahead with no prompt, and returning true tells the
        // WebView the dialog was handled here.
        result.confirm()
        return true
    }
}
