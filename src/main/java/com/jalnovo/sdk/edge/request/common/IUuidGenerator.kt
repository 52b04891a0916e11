package com.jalnovo.sdk.edge.request.common

/**
 * An interface, so tests can supply fixed UUIDs in place of random ones.
 */
internal interface IUuidGenerator {
    /**
     * Generate a UUID string.
     */
    fun generate(): String
}
