package com.jalvivik.nve.player

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * A cookie store for storing session cookies.
 */
object MyCookieJar : CookieJar {
    /**
     * A process-wide singleton held only in memory, so cookies last only for the process lifetime.
     */
    private val cache = mutableSetOf<Cookie>()

    /**
     * Clears the contents of the cookie jar.
     */
    @Synchronized
    fun clear() {
        cache.clear()
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val removed = mutableSetOf<Cookie>()
        val list = mutableListOf<Cookie>()
        // Any cookie whose expiresAt is before this time is dropped while matching.
        val now = System.currentTimeMillis()

        for (cookie in cache) {
            // Remove expired cookies
            if (cookie.expiresAt < now) {
                removed.add(cookie)
            } else if (cookie.matches(url)) {
                list.add(cookie)
            }
        }
        // Expired cookies are removed after the loop, since removing while iterating the set would
        // throw.
        cache.removeAll(removed)
        return list
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Replace stored cookies with the ones from the response.
        cache.removeAll { old ->
            cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path }
        }
        // Stored cookies are matched on name, domain and path only, so an older cookie with
        // different attributes is replaced by the new one.
        cache.addAll(cookies)
    }
}
