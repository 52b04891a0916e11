/*
 * Implements PrivacyConfiguration with nothing to provide. Each call logs a debug message and
 * returns an empty source, which completes without emitting a consent script or a change event.
 */
package com.evtetec.webapp.core.privacy

import com.evtetec.log.DevLog
import io.reactivex.Maybe
import io.reactivex.Observable

object NoOpPrivacyConfiguration : PrivacyConfiguration {
    override fun fetchConsentJavaScriptCode(): Maybe<String> {
        DevLog.debug("WebView Privacy Configuration not specified")
        return Maybe.empty()
    }

    override fun onConsentChanges(): Observable<Unit> {
        DevLog.debug("WebView Privacy Configuration not specified")
        return Observable.empty()
    }
}
