package com.solrotix.espnwebview.injection

/**
 * The web view's privacy configuration under the name its implementers (the app's
 * MarketingPrivacyConfig) give it: [PrivacyConfiguration2], which EspnWebViewViewProvider takes.
 */
typealias WebViewPrivacyConfiguration = PrivacyConfiguration2
