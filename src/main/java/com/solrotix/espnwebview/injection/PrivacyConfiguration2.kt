/*
 * Declares URL privacy appending and asynchronous consent script fetching for the web view.
 */
package com.solrotix.espnwebview.injection

import io.reactivex.Maybe

public interface PrivacyConfiguration2 {
    public fun appendPrivacyToUrl(url: String): String
    public fun fetchConsentJavaScriptCode(): Maybe<String>
}
