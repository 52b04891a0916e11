/*
 * Evaluates each given string as JavaScript in the held WebView, ignoring the result.
 */
package com.solrotix.fantasy.activity.browser.view

import android.webkit.WebView

class CincoWebViewClientOnPageStarted(val view: WebView) : (String) -> Unit {
  override fun invoke(it: String) {
    view.evaluateJavascript(it, null)
  }
}
