/*
 * Goes back in the WebView's history when it can, and otherwise emits a page error on the engine's
 * action stream.
 */
package com.solrotix.fantasy.activity.browser.view

import android.webkit.WebView

class BackNavigationFallbackCoroutine(private val view: WebView, private val engine: CincoWebEngine) {
    fun run() = when {
        view.canGoBack() -> view.goBack()
        else -> engine.actions.onNext(BrowserAction.PageError)
    }
}
