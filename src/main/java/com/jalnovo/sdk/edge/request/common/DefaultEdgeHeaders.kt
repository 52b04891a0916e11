/*
 * Stores headers in a map keyed by the lowercase form of each name, so add, find and remove match
 * a name whatever its case, and iteration yields the lowercase keys.
 */
package com.jalnovo.sdk.edge.request.common

import com.jalnovo.sdk.edge.request.data.IHeaders
import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * Mutable headers.
 * This class provides case-insensitive header access while storing keys in lowercase.
 */
@JsonClass(generateAdapter = true)
class DefaultEdgeHeaders(
    headers: Map<String, String>? = null
) : IHeaders {

    private val headers: MutableMap<String, String> = mutableMapOf()

    /**
     * Goes through add, so input keys that differ only in case collapse into one entry, and the
     * value iterated last wins.
     */
    init {
        headers?.forEach { (key, value) -> add(key, value) }
    }

    override fun add(key: String, value: String) {
        // Locale.US keeps the lowercasing independent of the device's default locale.
        headers[key.lowercase(Locale.US)] = value
    }

    override operator fun iterator(): Iterator<Map.Entry<String, String>> {
        return headers.iterator()
    }

    override fun find(key: String): String? {
        return headers[key.lowercase(Locale.US)]
    }

    override fun remove(key: String): String? {
        return headers.remove(key.lowercase(Locale.US))
    }
}
