/*
 * Supplies PrivacyBrain with URL decoration, a consent script to inject, and consent-change
 * signals.
 */
package com.evtetec.cuento.webapp.marketingprivacy

import io.reactivex.Maybe
import io.reactivex.Observable

interface PrivacyConfiguration {
    fun appendPrivacyToUrl(url: String): String
    fun fetchConsentJavaScriptCode(): Maybe<String>
    fun onConsentChanges(): Observable<Unit>
}
