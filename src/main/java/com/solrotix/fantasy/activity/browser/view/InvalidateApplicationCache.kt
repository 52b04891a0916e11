/*
 * Clears the WebView cache, including disk files, because the flag is true.
 */
package com.solrotix.fantasy.activity.browser.view

import android.webkit.WebView

suspend fun invalidateApplicationCache(webView: WebView) {
  webView.clearCache(true)
}
