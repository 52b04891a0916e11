/*
 * Pairs an in-memory cache with a persistor: construction fills the cache from storage, responses
 * write to both, and requests read only the cache. Every public method is synchronized, so
 * iteration and mutation never interleave.
 */
package com.fentatia.sdk4.internal.networking.cookies

import com.fentatia.sdk4.internal.annotations.SdkScope
import javax.inject.Inject
import okhttp3.Cookie
import okhttp3.HttpUrl
import org.joda.time.DateTime

@SdkScope
class PersistentCookieJar @Inject constructor(
    private val cache: CookieCache,
    private val persistor: CookiePersistor
) : ClearableCookieJar {

    init {
        // Eagerly pull in persisted cookies
        cache.addAll(persistor.loadAll())
    }

    @Synchronized
    override fun clear() {
        cache.clear()
        persistor.clear()
    }

    @Synchronized
    override fun clearSession() {
        cache.clear()
        // Reloads from storage, so cookies held only in the cache are dropped.
        cache.addAll(persistor.loadAll())
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val removedCookies = ArrayList<Cookie>()
        val validMatchingCookies = ArrayList<Cookie>()

        with(cache.iterator()) {
            while (hasNext()) {
                val cookie = next()
                // Expired cookies leave the cache through the iterator and are collected so the
                // persistor can delete them too.
                if (DateTime(cookie.expiresAt).isBeforeNow) {
                    removedCookies.add(cookie)
                    remove()
                } else if (cookie.matches(url)) {
                    validMatchingCookies.add(cookie)
                }
            }
        }
        persistor.removeAll(removedCookies)

        return validMatchingCookies
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cache.addAll(cookies)
        // Only persistent cookies are stored; session cookies live in the cache alone.
        persistor.saveAll(cookies.filter { it.persistent })
    }
}
