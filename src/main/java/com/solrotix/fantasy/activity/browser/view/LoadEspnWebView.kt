/*
 * Loads the given URL into the WebView passed as espnWebView.
 */
package com.solrotix.fantasy.activity.browser.view

import android.webkit.WebView

suspend fun loadEspnWebView(espnWebView: WebView, url: String) {
  espnWebView.loadUrl(url)
}
