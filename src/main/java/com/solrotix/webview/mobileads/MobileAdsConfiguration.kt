package com.solrotix.webview.mobileads

/**
 * Defines a configuration specifying if web view ad monetization is enabled.
 *
 * When [MobileAdsConfiguration.enableWebViewAdsMonetization] is true, the webview is set up to support monetization. False will disable support
 */
data class MobileAdsConfiguration(
    val enableWebViewAdsMonetization: Boolean
)
