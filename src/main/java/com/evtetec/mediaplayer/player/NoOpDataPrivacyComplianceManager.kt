/*
 * Implements the provider URL interface with empty results: both URL methods return an empty
 * string, and the WebView consent injection does nothing.
 */
package com.evtetec.mediaplayer.player

import android.webkit.WebView

import com.solrotix.auth.adobe.core.ProviderUrlProvider

class NoOpDataPrivacyComplianceManager : ProviderUrlProvider {
    override fun chooseProviderUrlWithConsent(): String {
        return ""
    }

    fun injectConsentScriptToWebView(view: WebView) {
    }

    fun appendConsentModeToUrl(): String {
        return ""
    }
}
