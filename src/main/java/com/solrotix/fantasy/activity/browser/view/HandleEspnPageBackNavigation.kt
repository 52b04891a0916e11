/*
 * Goes back in the WebView history when it can; otherwise emits BackNavigation on the engine's
 * backEvents.
 */
package com.solrotix.fantasy.activity.browser.view

import android.webkit.WebView

suspend fun handleEspnPageBackNavigation(webView: WebView, engine: CincoWebEngine) {
  if (webView.canGoBack()) {
    webView.goBack()
  } else {
    engine.backEvents.onNext(CincoEvent.BackNavigation)
  }
}
