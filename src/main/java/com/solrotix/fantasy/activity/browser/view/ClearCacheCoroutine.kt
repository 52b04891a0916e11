/*
 * Clears the WebView's cache; passing true also removes disk files.
 */
package com.solrotix.fantasy.activity.browser.view

import android.webkit.WebView

class ClearCacheCoroutine(private val view: WebView) {
    fun run() = view.clearCache(true)
}
