/*
 * Keeps cookies in a hash set of IdentifiableCookie wrappers, so an incoming cookie replaces any
 * stored one with the same name, domain, path, secure and hostOnly values.
 */
package com.fentatia.sdk4.internal.networking.cookies

import javax.inject.Inject
import okhttp3.Cookie

class DefaultCookieCache @Inject constructor() : CookieCache {

    private val cookies: MutableSet<IdentifiableCookie> = HashSet()

    override fun addAll(cookies: Collection<Cookie>) {
        IdentifiableCookie.decorateAll(cookies).forEach {
            // Removal comes first because a set's add keeps the existing equal element, which
            // would leave the older cookie in place.
            this.cookies.remove(it)
            this.cookies.add(it)
        }
    }

    override fun clear() = cookies.clear()

    override fun iterator(): MutableIterator<Cookie> {
        val iterator = cookies.iterator()
        return object : MutableIterator<Cookie> {
            override fun hasNext(): Boolean = iterator.hasNext()
            // Unwraps the stored wrapper; remove() deletes from the backing set.
            override fun next(): Cookie = iterator.next().cookie
            override fun remove() = iterator.remove()
        }
    }
}
