package com.solrotix.webview.privacy

/**
 * The WebViewFragment's privacy configuration under the name its implementers (the app's
 * MarketingPrivacyConfig) give it: [PrivacyConfiguration].
 */
typealias CuentoPrivacyConfiguration = PrivacyConfiguration
