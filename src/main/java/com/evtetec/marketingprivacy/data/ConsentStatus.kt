package com.evtetec.marketingprivacy.data

/**
 * Bundle to hold the consent status.
 *
 * @property consentJsForWebView WebView js string of the consent.
 */
data class ConsentStatus(
    val consentJsForWebView: String?
)

/**
 * Shared error value: a status with no WebView js string.
 */
val consentStatusError = ConsentStatus(null)
