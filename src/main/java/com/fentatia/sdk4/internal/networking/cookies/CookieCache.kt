/*
 * In-memory cookie collection that can be iterated, bulk-added and emptied.
 */
package com.fentatia.sdk4.internal.networking.cookies

import okhttp3.Cookie

interface CookieCache : MutableIterable<Cookie> {

    fun addAll(cookies: Collection<Cookie>)

    fun clear()
}
