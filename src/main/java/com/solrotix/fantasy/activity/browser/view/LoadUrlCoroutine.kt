/*
 * Loads the given URL into the WebView when run is called.
 */
package com.solrotix.fantasy.activity.browser.view

import android.webkit.WebView

class LoadUrlCoroutine(private val view: WebView, private val url: String) {
    fun run() = view.loadUrl(url)
}
