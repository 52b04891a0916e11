package com.solrotix.fantasy.application.injection

import android.webkit.WebView
import com.evtetec.log.DevLog
import com.evtetec.marketingprivacy.MarketingPrivacyService
import com.evtetec.marketingprivacy.fetchConsentJsCode
import com.solrotix.analytics.app.configurator.AppConfigProvider
import com.solrotix.watchespn.sdk.DataPrivacyComplianceProvider

/**
 * The data privacy compliance provider for Fantasy.
 */
class FantasyDataPrivacyComplianceProvider(
    private val marketingPrivacyService: MarketingPrivacyService,
    private val fantasyAppConfigProvider: FantasyAppConfigProvider
) : DataPrivacyComplianceProvider {

    /**
     * Every consent check below returns true for any input, and the URL is passed back unchanged.
     */
    override fun hasConvivaConsent(): Boolean {
        return true
    }

    override fun hasNielsenConsent(): Boolean {
        return true
    }

    override fun hasAdobeConsent(): Boolean {
        return true
    }

    override fun hasConsentModeQueryParam(url: String?): Boolean {
        return true
    }

    override fun appendConsentModeToUrl(url: String): String {
        return url
    }

    override fun injectConsentScriptToWebView(view: WebView) {
        // The code arrives at most once; errors are logged and then swallowed, so a failure
        // injects nothing into the page. Nothing here ever cancels the fetch, so the subscription
        // is not kept and is released, with its web view, once it ends.
        marketingPrivacyService.fetchConsentJsCode()
            .doOnError { DevLog.error("Failed to acquire Javascript code of consent status to inject to webView.") }
            .onErrorComplete()
            .subscribe {
                view.evaluateJavascript(it, null)
        }
    }

    override fun provideConfigProvider(): AppConfigProvider {
        return fantasyAppConfigProvider
    }
}
