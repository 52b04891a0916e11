package com.solrotix.fantasy.activity.browser.view

import com.solrotix.fantasy.activity.browser.model.IdleTimerResponse

/** Keeps the screen on while the page's idle timer response asks for it. */
class SendMessageToWrapperCoroutine(private val engine: CincoWebEngine, private val message: String) {
    fun run() {
        // Without a web view there is nothing to change.
        val webView = engine.webViewProvider?.get() ?: return
        val lPayload = engine.websiteResponseParser.parseWebsiteResponse<IdleTimerResponse>(message)
        // A null parse result switches keep-screen-on off rather than leaving it unchanged.
        webView.keepScreenOn = lPayload != null && lPayload.value
    }
}
