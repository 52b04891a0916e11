/*
 * Contract for consent checks per analytics destination, plus helpers that push consent state into
 * a WebView or add a consent-mode parameter to URLs.
 */
package com.solrotix.watchespn.sdk

import android.webkit.WebView
import com.solrotix.analytics.app.configurator.AnalyticsConfigProvider

interface DataPrivacyComplianceProvider {
    fun provideConfigProvider(): AnalyticsConfigProvider?

    fun hasAdobeConsent(): Boolean

    fun hasConvivaConsent(): Boolean

    fun hasConsentModeQueryParam(destination: String?): Boolean

    fun injectConsentScriptToWebView(webView: WebView)

    fun appendConsentModeToUrl(url: String): String?

    fun hasNielsenConsent(): Boolean
}
