/*
 * Extends OkHttp's CookieJar with clear and clearSession so callers can reset stored cookies.
 */
package com.fentatia.sdk4.internal.networking.cookies

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

interface ClearableCookieJar : CookieJar {

    fun clear()

    fun clearSession()

    override fun loadForRequest(url: HttpUrl): List<Cookie>

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>)
}
