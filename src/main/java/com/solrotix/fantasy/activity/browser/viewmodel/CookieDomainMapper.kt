/*
 * Turns a host string into a CookieDomain that carries a QA flag.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.evtetec.CookieDomain

/**
 * Creates a new [CookieDomain].
 */
object CookieDomainMapper : (String) -> CookieDomain {
    override fun invoke(it: String): CookieDomain {
        // The suffix test is case-sensitive: "x.qa.com" is QA, "x.QA.com" is not.
        val isQa = it.endsWith("qa.com")
        return CookieDomain(it, isQa)
    }
}
