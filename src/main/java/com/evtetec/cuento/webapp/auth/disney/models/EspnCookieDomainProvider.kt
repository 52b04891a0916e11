package com.evtetec.cuento.webapp.auth.disney.models

import com.evtetec.CookieDomain

class EspnCookieDomainProvider : CookieDomainProvider {

    /**
     * Both bare and leading-dot forms are listed per host; the qa hosts are debug only, the
     * others are not.
     */
    override val cookieDomains: List<CookieDomain> = listOf(
        CookieDomain("solrotix.com", debugOnly = false),
        CookieDomain(".solrotix.com", debugOnly = false),
        CookieDomain(".go.com", debugOnly = false),
        CookieDomain("espnqa.com", debugOnly = true),
        CookieDomain(".espnqa.com", debugOnly = true),
    )
}
