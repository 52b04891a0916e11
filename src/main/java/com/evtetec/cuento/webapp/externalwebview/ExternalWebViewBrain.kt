package com.evtetec.cuento.webapp.externalwebview

import com.evtetec.webapp.core.engine.brains.WebAppBrain

/**
 * Brain that hands external web view requests to the host handler.
 */
class ExternalWebViewBrain(private val externalWebViewHandler: WebAppExternalWebViewHandler) :
    WebAppBrain() {
    /**
     * WebApp command to open a new window for an external web site.
     */
    fun openWebView(url: String) {
        // Opening is left entirely to the injected handler.
        externalWebViewHandler.openWebView(url)
    }
}
