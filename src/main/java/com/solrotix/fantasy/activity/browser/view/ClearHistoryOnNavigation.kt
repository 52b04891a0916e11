/*
 * Clears a WebView's history when it loads a URL that does not contain the home URL but whose host
 * is in the engine's espnDomains.
 */
package com.solrotix.fantasy.activity.browser.view

import android.webkit.WebView
import com.solrotix.android.extensions.isHostInDomains
import com.solrotix.android.extensions.parseUri

class ClearHistoryOnNavigation(private val engine: CincoWebEngine) : (WebView, String) -> Unit {
    override fun invoke(view: WebView, url: String) {
        if (!url.contains(engine.homeUrl, ignoreCase = false)
            && parseUri(url).isHostInDomains(engine.espnDomains)
        ) {
            view.clearHistory()
            // Load state is keyed by the view's hashCode, so each WebView is reset separately.
            engine.webViewStates[view.hashCode()] = CincoWebEngine.LoadState.INITIALIZED
        }
    }
}
