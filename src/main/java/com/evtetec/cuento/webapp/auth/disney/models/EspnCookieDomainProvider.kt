package com.evtetec.cuento.webapp.auth.disney.models

import com.evtetec.CookieDomain

class EspnCookieDomainProvider : CookieDomainProvider {

    /**
     * Both bare and leading-dot forms are listed per host; the qa hosts are marked secure, the
     * others are not.
     */
    override val cookieDomains: List<CookieDomain> = listOf(
        CookieDomain("solrotix.com", hasSecure = false),
        CookieDomain(".solrotix.com", hasSecure = false),
        CookieDomain(".go.com", hasSecure = false),
        CookieDomain("espnqa.com", hasSecure = true),
        CookieDomain(".espnqa.com", hasSecure = true),
    )
}
