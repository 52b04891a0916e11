/*
 * Reads the service's current consent status and emits its web view consent script only when it is
 * present and not blank. Errors from currentConsentStatus reach subscribers unchanged.
 */
@file:JvmName("MarketingPrivacyExtensionsKt")

package com.evtetec.libmarketingprivacy

import com.evtetec.extension.rx.toMaybe
import io.reactivex.Maybe

// Completes empty when no consent script for the web view is available
fun fetchConsentJsCode(marketingPrivacyService: MarketingPrivacyService): Maybe<String> {
    return marketingPrivacyService
        .currentConsentStatus()
        .flatMapMaybe {
            when (val consentJs = it.consentJsForWebView) {
                null -> Maybe.empty()
                else -> when {
                    // A script containing only whitespace, such as three spaces, is handled like a
                    // missing script.
                    consentJs.isBlank() -> Maybe.empty()
                    else -> consentJs.toMaybe()
                }
            }
        }
}
