package com.solrotix.webview.privacy

import io.reactivex.Maybe

/**
 * Defines the configuration necessary to add privacy consent data into the WebViewFragment.
 *
 * WebViewFragment has a dependency on this implementation internally.
 */
interface PrivacyConfiguration {

    /**
     * Fetches the JavaScript code required to update the consent data.
     */
    fun fetchConsentJavaScriptCode(): Maybe<String>

    /**
     * Returns the given URL with the privacy data appended to it.
     */
    fun appendPrivacyToUrl(url: String): String

}
