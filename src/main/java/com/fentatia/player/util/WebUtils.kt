package com.fentatia.player.util

import android.webkit.CookieManager

/**
 * Whether this device can render with an Android WebView. The subtitle renderers ask it before
 * they choose a web-based text renderer.
 */
interface WebViewUtils {
    fun isWebViewEnabled(): Boolean
}

object WebUtils : WebViewUtils {

    /**
     * CookieManager needs the system WebView. When the WebView package is missing, disabled or
     * being updated, getInstance throws, and this returns false.
     */
    override fun isWebViewEnabled(): Boolean = runCatching { CookieManager.getInstance() }.isSuccess
}
