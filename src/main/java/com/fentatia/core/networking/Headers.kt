package com.fentatia.core.networking

/**
 * Lookups are case-sensitive, so "content-type" and "Content-Type" are separate entries.
 */
class Headers internal constructor(map: Map<String, String>) : Map<String, String> by map {
    /**
     * Constructs Empty [Headers];
     */
    constructor() : this(emptyMap())

    class Builder {
        private val pairs: MutableMap<String, String> = mutableMapOf()

        var accept: String? = null
            set(value) {
                // Assigning null leaves any earlier value in place; use remove to drop a header.
                if (value != null) pairs[ACCEPT] = value
            }

        var authorization: String? = null
            set(value) {
                if (value != null) pairs[AUTHORIZATION] = value
            }

        var contentType: String? = null
            set(value) {
                if (value != null) pairs[CONTENT_TYPE] = value
            }

        /**
         * Constructs a new Headers.Builder();
         */
        constructor()

        /**
         * Constructs a new Headers.Builder(...) with an initialization block;
         */
        constructor(init: Builder.() -> Unit) : this() {
            // Runs after pairs is initialised, because this() runs the property initialisers
            // first.
            this.init()
        }

        /**
         * Allows for multiple headers to be added/updated at once;
         */
        fun add(headers: Map<String, String>?) = apply {
            // Null or empty input is ignored; keys already present are overwritten.
            if (!headers.isNullOrEmpty()) pairs.putAll(headers)
        }

        /**
         * Allows for multiple headers to be added/updated at once;
         */
        fun add(vararg headers: Pair<String, String>) {
            // Returns Unit, unlike the other add, so it cannot be chained.
            headers.forEach { pairs.put(it.first, it.second) }
        }

        /**
         * Removes a key-value pair from the headers
         */
        fun remove(key: String) = apply { pairs.remove(key) }

        /**
         * adds or replaces the header with this key and the given value
         */
        infix fun String.to(y: String) {
            // Inside a builder block this member shadows the standard to, so "X" to "y" adds a
            // header instead of creating a Pair.
            pairs[this] = y
        }

        /**
         * adds or replaces the header described by this pair;
         */
        operator fun Pair<String, String>.unaryPlus() {
            pairs.put(this.first, this.second)
        }

        /**
         * builds the headers;
         */
        fun build() = Headers(pairs)
    }

    /**
     * allows for copying/overwriting individual headers;
     */
    fun toBuilder() = Builder { add(this@Headers) }

    /**
     * Will be null if not explicitly overwritten by the builder
     */
    fun accept(): String? = get(ACCEPT)

    /**
     * Will be null if not explicitly overwritten by the builder
     */
    fun authorization(): String? = get(AUTHORIZATION)

    /**
     * Will be null if not explicitly overwritten by the builder
     */
    fun contentType(): String? = get(CONTENT_TYPE)

    companion object {
        // Exact keys used by accept(), authorization() and contentType(); other casings are not
        // found.
        const val ACCEPT = "Accept"
        const val AUTHORIZATION = "Authorization"
        const val CONTENT_TYPE = "Content-Type"
    }
}

/**
 * initializes [Headers];
 */
fun headers(init: Headers.Builder.() -> Unit) = Headers.Builder(init).build()
