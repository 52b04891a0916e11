package com.evtetec

/**
 * Represents one cookie, in the text form a [android.webkit.CookieManager] takes
 * (ex. 'name=value'), which [CookieService.setCookies] applies to a [CookieDomain]
 */
data class Cookie(
    val value: String
)
