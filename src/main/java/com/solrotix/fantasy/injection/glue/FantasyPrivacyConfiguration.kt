/*
 * Bridges the marketing privacy service to both the web-view and web-app privacy interfaces. The
 * consent JavaScript and the stream of consent changes pass straight through from the injected
 * service, with a debug log added once the script is delivered.
 */
package com.solrotix.fantasy.injection.glue

import com.evtetec.libmarketingprivacy.MarketingPrivacyService
import com.evtetec.libmarketingprivacy.fetchConsentJsCode
import com.evtetec.log.DevLog
import com.evtetec.webapp.core.privacy.PrivacyConfiguration
import com.solrotix.webview.privacy.WebViewPrivacyConfiguration
import io.reactivex.Maybe
import io.reactivex.Observable
import javax.inject.Inject

class FantasyPrivacyConfiguration @Inject constructor(
    val marketingPrivacyService: MarketingPrivacyService
) : WebViewPrivacyConfiguration , PrivacyConfiguration{
    override fun fetchConsentJavaScriptCode(): Maybe<String> {
        return marketingPrivacyService
            .fetchConsentJsCode()
            .doOnSuccess { DevLog.debug.invoke("Privacy consent JS code has been sent to the webView.") }
    }

    override fun onConsentChanges(): Observable<Unit> {
        return marketingPrivacyService.onConsentChanges()
    }
}
