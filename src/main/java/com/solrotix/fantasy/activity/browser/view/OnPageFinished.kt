/*
 * Forwards each finished WebView and URL to the engine's onPageFinishedCallback; because this is a
 * data class, equality depends on the engine.
 */
package com.solrotix.fantasy.activity.browser.view

import android.webkit.WebView

data class OnPageFinished(private val engine: CincoWebEngine) : (WebView, String) -> Unit {
  override fun invoke(webView: WebView, url: String) {
    engine.onPageFinishedCallback(webView, url)
  }
}
