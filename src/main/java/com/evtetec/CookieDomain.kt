package com.evtetec

/**
 * Represents a 'domain' (ex. 'https://google.com') in which cookies belong to
 *
 * [debugOnly] determines whether [CookieService.setCookies] should apply cookies
 * to this domain only if the app is a debuggable build (ie. 'debug' builds)
 * Use this for domains like 'http://localhost' which may be necessary for certain
 * endpoints in development, but not needed in production releases
 */
data class CookieDomain(
    val domain: String,
    val debugOnly: Boolean = false
)
