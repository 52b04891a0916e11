/*
 * Turns the consent status from MarketingPrivacyService into a Maybe carrying its webview consent
 * script, or an empty Maybe when no script is present.
 */
@file:JvmName("MarketingPrivacyExtensionsKt")

package com.evtetec.marketingprivacy

import com.evtetec.extension.rx.toMaybe
import com.evtetec.marketingprivacy.data.ConsentStatus
import io.reactivex.Maybe
import io.reactivex.MaybeSource

private fun mapConsentStatus(consentStatus: ConsentStatus): MaybeSource<String> {
    val consentJsForWebView = consentStatus.consentJsForWebView

    // Both null and blank values, such as "  ", complete empty instead of emitting a useless
    // script.
    return if (consentJsForWebView.isNullOrBlank()) {
        Maybe.empty()
    } else {
        consentJsForWebView.toMaybe()
    }
}

fun fetchConsentJsCode(marketingPrivacyService: MarketingPrivacyService): Maybe<String> {
    return marketingPrivacyService.currentConsentStatus().flatMapMaybe(::mapConsentStatus)
}
