package com.jalnovo.sdk.edge.request.data

/**
 * Mutable request or response headers, iterated as key/value entries.
 */
interface IHeaders : Iterable<Map.Entry<String, String>> {

    /** Sets the header, replacing a value it already has. */
    fun add(key: String, value: String)

    /** The value of the header, or null when it is not set. */
    fun find(key: String): String?

    /** Removes the header and returns the value it had, or null when it was not set. */
    fun remove(key: String): String?
}
