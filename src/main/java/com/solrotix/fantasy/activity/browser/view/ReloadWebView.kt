/*
 * Calls hide on the WebView, then reloads its current page.
 */
package com.solrotix.fantasy.activity.browser.view

import android.webkit.WebView

import com.evtetec.extensions.hide

suspend fun reload(webView: WebView) {
  webView.hide()
  webView.reload()
}
