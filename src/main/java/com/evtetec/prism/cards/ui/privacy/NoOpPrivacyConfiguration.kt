/*
 * Answers every consent request with an empty Maybe after a debug log, so subscribers complete
 * without receiving any JavaScript code.
 */
package com.evtetec.prism.cards.ui.privacy

import com.evtetec.log.DevLog
import io.reactivex.Maybe

/**
 * Privacy configuration that supplies no consent code
 */
object NoOpPrivacyConfiguration : PrivacyConfiguration {
    override fun fetchConsentJavaScriptCode(): Maybe<String> {
        DevLog.debug("WebView Privacy Configuration not specified")
        return Maybe.empty()
    }
}
