/*
 * Builds the SWID and DTCID login cookies from the current OneID session, sending a missing SWID
 * as an empty string.
 */
package com.solrotix.fantasy.webapp

import com.evtetec.cuento.webapp.auth.disney.AuthDisneyCookieRepository
import com.evtetec.mydisney.OneIdService
import io.reactivex.Single

class OneIdAuthDisneyCookieRepository(
    private val oneIdService: OneIdService
) : AuthDisneyCookieRepository {

    override fun authDisneyLoginCookies(): Single<Map<String, String>> {
        return oneIdService.session().map {
            mapOf(
                "SWID" to (it.swid ?: ""),
                "DTCID" to it.s2Token
            )
        }
    }
}
