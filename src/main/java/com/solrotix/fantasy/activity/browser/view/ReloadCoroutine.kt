/*
 * Sets the WebView background to a transparent color, then reloads the page.
 */
package com.solrotix.fantasy.activity.browser.view

import android.webkit.WebView

class ReloadCoroutine(private val view: WebView) {
    fun run() = view.setBackgroundColor(view.context.getColor(com.evtetec.braze.R.color.transparent)).also { view.reload() }
}
