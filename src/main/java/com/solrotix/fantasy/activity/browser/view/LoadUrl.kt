/*
 * Loads the given URL into the supplied WebView without adding extra headers.
 */
package com.solrotix.fantasy.activity.browser.view

import android.webkit.WebView

suspend fun loadUrl(webView: WebView, url: String) {
  webView.loadUrl(url)
}
