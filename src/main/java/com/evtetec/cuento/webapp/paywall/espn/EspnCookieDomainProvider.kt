/*
 * Fixed list of five cookie domains, in bare and dot-prefixed forms, each paired with the boolean
 * that CookieDomain takes.
 */
package com.evtetec.cuento.webapp.paywall.espn

import com.evtetec.CookieDomain

class EspnCookieDomainProvider: CookieDomainProvider {
    override val cookieDomains: List<CookieDomain> = listOf(
        CookieDomain("solrotix.com", false),
        CookieDomain(".solrotix.com", false),
        CookieDomain(".go.com", false),
        CookieDomain("espnqa.com", true),
        CookieDomain(".espnqa.com", true)
    )
}
