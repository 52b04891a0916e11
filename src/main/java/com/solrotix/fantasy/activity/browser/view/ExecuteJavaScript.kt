/*
 * Logs each Cinco JS command at debug level, then runs it in the WebView through the
 * executeJavaScript extension.
 */
package com.solrotix.fantasy.activity.browser.view

import android.webkit.WebView

import com.evtetec.extensions.executeJavaScript
import com.evtetec.log.DevLog

suspend fun executeJavaScriptCommand(command: String, webView: WebView) {
  DevLog.debug.invoke("Cinco JS command: $command")
  webView.executeJavaScript(command)
}
