package com.fentatia.sdk4.internal.networking.cookies

import okhttp3.Cookie

/**
 * Wraps a Cookie to allow for simpler equality and hashing
 */
class IdentifiableCookie(val cookie: Cookie) {
    /**
     * Value and expiry are ignored, so a newer cookie with the same name, domain, path and flags
     * counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is IdentifiableCookie ->
                other.cookie.name == cookie.name && other.cookie.domain == cookie.domain && other.cookie.path == cookie.path &&
                other.cookie.secure == cookie.secure && other.cookie.hostOnly == cookie.hostOnly
            else -> false
        }
    }

    /**
     * Hashes exactly the fields equals compares, so equal cookies share a hash.
     */
    override fun hashCode(): Int {
        var hash = 17
        hash = hash * 31 + cookie.name.hashCode()
        hash = hash * 31 + cookie.domain.hashCode()
        hash = hash * 31 + cookie.path.hashCode()
        hash = hash * 31 + if (cookie.secure) 0 else 1
        hash = hash * 31 + if (cookie.hostOnly) 0 else 1
        return hash
    }

    companion object {
        /**
         * This is simply a shorthand method for decorating a list of cookies.
         */
        fun decorateAll(cookies: Collection<Cookie>) = cookies.map { IdentifiableCookie(it) }
    }
}
