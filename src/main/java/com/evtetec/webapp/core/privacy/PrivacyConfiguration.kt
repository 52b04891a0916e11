package com.evtetec.webapp.core.privacy

import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Defines necessary functionality to interact with the user's privacy settings.
 */
interface PrivacyConfiguration {
    /**
     * Fetch the JavaScript code for the webpage based on the user's consent.
     *
     * @return Maybe of JavaScript code based on user's privacy settings.
     */
    fun fetchConsentJavaScriptCode(): Maybe<String>

    /**
     * Observe changes to the user's consent configuration.
     */
    fun onConsentChanges(): Observable<Unit>
}
