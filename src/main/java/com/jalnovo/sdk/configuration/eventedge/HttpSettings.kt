/*
 * Wraps an HTTP polling interval with value-based equality. hashCode is the interval itself, so
 * equal intervals always give equal hashes.
 */
package com.jalnovo.sdk.configuration.eventedge

class HttpSettings(val pollingInterval: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpSettings) return false

        if (pollingInterval != other.pollingInterval) return false

        return true
    }

    override fun hashCode(): Int {
        return pollingInterval
    }

    override fun toString(): String =
        "HttpSettings(pollingInterval=$pollingInterval)"

}
