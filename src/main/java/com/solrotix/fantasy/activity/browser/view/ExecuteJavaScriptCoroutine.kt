/*
 * Logs the script at debug level, then runs that script in the WebView.
 */
package com.solrotix.fantasy.activity.browser.view

import android.webkit.WebView
import com.evtetec.extensions.executeJavaScript
import com.evtetec.log.DevLog

class ExecuteJavaScriptCoroutine(private val view: WebView, private val script: String) {
    fun run() = DevLog.debug.invoke("Cinco JS command: $script").also { view.executeJavaScript(script) }
}
