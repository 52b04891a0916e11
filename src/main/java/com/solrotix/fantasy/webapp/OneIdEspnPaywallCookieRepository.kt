/*
 * Produces the ESPN paywall cookies from the current OneID session, with the same SWID and DTCID
 * mapping as the auth cookie repository and an empty string for a missing SWID.
 */
package com.solrotix.fantasy.webapp

import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnCookieRepository
import com.evtetec.mydisney.OneIdService
import io.reactivex.Single

class OneIdEspnPaywallCookieRepository(
    private val oneIdService: OneIdService
) : PaywallEspnCookieRepository {
    override fun espnPaywallCookies(): Single<Map<String, String>> {
        return oneIdService.session().map {
            mapOf(
                "SWID" to (it.swid ?: ""),
                "DTCID" to it.s2Token
            )
        }
    }
}
