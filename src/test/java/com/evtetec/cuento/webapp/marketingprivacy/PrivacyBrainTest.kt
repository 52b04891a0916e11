package com.evtetec.cuento.webapp.marketingprivacy

import android.webkit.WebView
import io.reactivex.Maybe
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A web app page's consent script, asked for when its web view is ready. */
@RunWith(RobolectricTestRunner::class)
class PrivacyBrainTest {

    @Test
    fun aConsentScriptThatKeepsFailingIsLeftOutAfterItsRetries() {
        var fetches = 0
        val brain = PrivacyBrain(
            object : WebAppMarketingPrivacyHandler {
                override fun showMarketingPrivacySettings() = Unit
            },
            object : PrivacyConfiguration {
                override fun appendPrivacyToUrl(url: String) = url
                override fun fetchConsentJavaScriptCode(): Maybe<String> =
                    // fails more often than the brain retries, then would give a script
                    Maybe.defer { if (++fetches > 5) Maybe.just("consent()") else Maybe.error(IllegalStateException("no consent")) }
                override fun onConsentChanges(): Observable<Unit> = Observable.never()
            }
        )

        brain.webViewReady(WebView(RuntimeEnvironment.getApplication()))

        assertEquals(4, fetches)
    }
}
