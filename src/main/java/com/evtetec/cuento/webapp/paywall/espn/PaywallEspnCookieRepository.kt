/*
 * Supplies paywall cookies as a String-to-String map through a single-value stream.
 */
package com.evtetec.cuento.webapp.paywall.espn

import io.reactivex.Single

interface PaywallEspnCookieRepository {
    fun espnPaywallCookies(): Single<Map<String, String>>
}
