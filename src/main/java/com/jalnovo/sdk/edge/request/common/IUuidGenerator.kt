package com.jalnovo.sdk.edge.request.common

/**
 * An interface, so tests can supply fixed UUIDs in place of random ones.
 */
interface IUuidGenerator {
    /**
     * Generate a UUID string.
     */
    fun generate(): String
}
