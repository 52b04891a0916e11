/*
 * Switches for JavaScript and DOM storage in the WebView, both on by default.
 */
package com.solrotix.espnwebview.view

data class WebViewConfiguration(
    val enableJavaScript: Boolean = true,
    val enableDom: Boolean = true,
)
