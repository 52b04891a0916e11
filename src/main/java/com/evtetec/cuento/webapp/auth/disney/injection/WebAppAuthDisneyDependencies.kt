/*
 * Bundles the host-supplied collaborators that WebAppAuthDisneyModule unpacks field by field when
 * it builds AuthDisneyBrain; only cookieDomainProvider has a default.
 */
package com.evtetec.cuento.webapp.auth.disney.injection

import com.evtetec.CookieService
import com.evtetec.cuento.webapp.auth.disney.AuthDisneyCookieRepository
import com.evtetec.cuento.webapp.auth.disney.models.CookieDomainProvider
import com.evtetec.cuento.webapp.auth.disney.models.EspnCookieDomainProvider
import com.evtetec.cuento.webapp.auth.disney.models.UserInfoProvider
import com.evtetec.identity.core.IdentityProvider

data class WebAppAuthDisneyDependencies(
    val identityProvider: IdentityProvider<*>,
    val authDisneyCookieRepository: AuthDisneyCookieRepository,
    val cookieService: CookieService,
    val userInfoProvider: UserInfoProvider,
    val cookieDomainProvider: CookieDomainProvider = EspnCookieDomainProvider(),
)
