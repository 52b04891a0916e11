package com.jalvivik.core.networking

/**
 * The headers of a request; lookups are case-sensitive.
 */
class Headers(map: Map<String, String>) : Map<String, String> by map {

    class Builder {
        val headers: MutableMap<String, String> = mutableMapOf()

        fun build() = Headers(headers.toMap())
    }
}
