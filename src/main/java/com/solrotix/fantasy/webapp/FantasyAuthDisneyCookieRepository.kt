/*
 * Reads the current OneID session and turns its SWID and S2 token into the cookie name-to-value
 * map used for a web login.
 */
package com.solrotix.fantasy.webapp

import com.evtetec.cuento.webapp.auth.disney.AuthDisneyCookieRepository
import com.solrotix.onboarding.OneIdService
import io.reactivex.Single

class FantasyAuthDisneyCookieRepository(private val oneIdService: OneIdService) :
    AuthDisneyCookieRepository {

    /**
     * Nothing is read until the returned Single is subscribed, and an error from the session
     * source passes straight through as the Single's error.
     */
    override fun authDisneyLoginCookies(): Single<Map<String, String>> =
        oneIdService.session().map { oneIdSession ->
            mapOf(
                "SWID" to oneIdSession.swid,
                "espn_s2" to oneIdSession.s2Token,
            )
        }
}
