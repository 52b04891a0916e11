/*
 * Holds WebView cache settings: enabled, no path and LOAD_DEFAULT mode unless given.
 */
package com.solrotix.fantasy.activity.browser.model

import android.webkit.WebSettings

data class WebViewCacheConfiguration(
    val enable: Boolean = true,
    val cachePath: String? = null,
    val cacheMode: Int = WebSettings.LOAD_DEFAULT
)
