/*
 * Checks that CookieService writes every given cookie into each domain's store, reading them back
 * through Android's cookie manager, which joins a URL's cookies with "; ".
 */
package com.evtetec

import android.webkit.CookieManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cookies that the web views get, per domain, under Robolectric's cookie manager. */
@RunWith(RobolectricTestRunner::class)
class CookieServiceTest {
    private val cookieManager = CookieManager.getInstance()

    @Test
    fun setsEachCookieInEveryDomainButSkipsDebugOnlyDomainsInARelease() {
        CookieService().setCookies(
            listOf(CookieDomain("https://a.example"), CookieDomain("http://localhost", debugOnly = true)),
            Cookie("one=1"), Cookie("two=2")
        )

        assertEquals("one=1; two=2", cookieManager.getCookie("https://a.example"))
        // The debug-only domain is expected to get no cookies, so this holds only where the test
        // build counts as a release.
        assertNull(cookieManager.getCookie("http://localhost"))
    }
}
