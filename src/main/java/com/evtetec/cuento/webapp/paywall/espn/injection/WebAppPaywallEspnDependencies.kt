/*
 * Bundles what the web-app paywall feature needs: paywall and subscription handlers, a cookie
 * repository and a cookie service. The cookie domain provider defaults to
 * EspnCookieDomainProvider, and disabledCallbacks starts empty unless a set is supplied.
 */
package com.evtetec.cuento.webapp.paywall.espn.injection

import com.evtetec.CookieService
import com.evtetec.cuento.webapp.paywall.espn.CookieDomainProvider
import com.evtetec.cuento.webapp.paywall.espn.EspnCookieDomainProvider
import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnCookieRepository
import com.evtetec.cuento.webapp.paywall.espn.WebAppPaywallEspnHandler
import com.evtetec.cuento.webapp.paywall.espn.WebAppSubscriptionEspnHandler

data class WebAppPaywallEspnDependencies(
    val paywallHandler: WebAppPaywallEspnHandler,
    val subscriptionHandler: WebAppSubscriptionEspnHandler,
    val paywallEspnCookieRepository: PaywallEspnCookieRepository,
    val cookieService: CookieService,
    val cookieDomainProvider: CookieDomainProvider = EspnCookieDomainProvider(),
    val disabledCallbacks : Set<String> = emptySet()
)
