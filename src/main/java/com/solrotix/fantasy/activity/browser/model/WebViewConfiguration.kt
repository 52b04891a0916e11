/*
 * Holds WebView setup switches, all false by default. Text zoom defaults to 100, mixed content to
 * compatibility mode, and the nested cache configuration is enabled by default.
 */
package com.solrotix.fantasy.activity.browser.model

import android.webkit.WebSettings

data class WebViewConfiguration(
    val enableJavaScript: Boolean = false,
    val enableDom: Boolean = false,
    val enableFileAccess: Boolean = false,
    val supportMultipleWindows: Boolean = false,
    val webViewCacheConfiguration: WebViewCacheConfiguration = WebViewCacheConfiguration(),
    val enableDebug: Boolean = false,
    val acceptThirdPartyCookies: Boolean = false,
    val textZoomSize: Int = 100,
    val mixedContentMode: Int = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE,
    val enableMobileAds: Boolean = false
)
