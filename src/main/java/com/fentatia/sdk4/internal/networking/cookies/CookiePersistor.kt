/*
 * Contract for durable cookie storage, with a default key builder.
 */
package com.fentatia.sdk4.internal.networking.cookies

import okhttp3.Cookie

interface CookiePersistor {

    fun loadAll(): List<Cookie>

    fun saveAll(cookies: Collection<Cookie>)

    fun removeAll(cookies: Collection<Cookie>)

    fun clear()

    fun createCookieKey(cookie: Cookie) = (if (cookie.secure) "https" else "http") + "://" + cookie.domain + cookie.path + "|" + cookie.name
}
