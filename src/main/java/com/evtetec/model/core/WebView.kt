/*
 * Pairs a URL with the kind of web content it points to.
 */
package com.evtetec.model.core

data class WebView(
    val url: String,
    val webViewType: WebViewType
)
