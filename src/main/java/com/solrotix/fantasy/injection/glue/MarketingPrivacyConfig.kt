/*
 * Exposes MarketingPrivacyService to the three web view privacy interfaces, passing URL rewriting
 * and consent change events straight through and turning the consent script into a String.
 */
package com.solrotix.fantasy.injection.glue

import com.evtetec.cuento.webapp.marketingprivacy.PrivacyConfiguration
import com.evtetec.marketingprivacy.MarketingPrivacyService
import com.solrotix.espnwebview.injection.WebViewPrivacyConfiguration
import com.solrotix.webview.privacy.CuentoPrivacyConfiguration
import io.reactivex.Maybe
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Thin adapter that bridges [MarketingPrivacyService] to the privacy interfaces
 * required by the web views.
 */
class MarketingPrivacyConfig @Inject constructor(
    private val marketingPrivacyService: MarketingPrivacyService,
) : CuentoPrivacyConfiguration, PrivacyConfiguration, WebViewPrivacyConfiguration {

    override fun appendPrivacyToUrl(url: String): String =
        marketingPrivacyService.appendConsentMode(url)

    /**
     * An empty Maybe stays empty; otherwise the script value is converted with toString.
     */
    override fun fetchConsentJavaScriptCode(): Maybe<String> =
        marketingPrivacyService.fetchConsentJsCode().map { it.toString() }

    override fun onConsentChanges(): Observable<Unit> =
        marketingPrivacyService.onConsentChanges()
}
