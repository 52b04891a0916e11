/*
 * Holds the statistics of one server round trip: host, path and method are required, while status
 * code, request id and round-trip time may be null. The Moshi annotation asks for a generated
 * adapter, and equality and hashing cover all six fields, so two payloads with equal fields are
 * interchangeable as map keys.
 */
package com.jalnovo.sdk.internal.telemetry.dust

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal open class DustServerPayload(
    val host: String,
    val path: String,
    val method: String,
    val statusCode: Int?,
    val requestId: String?,
    val roundTripTime: Long?,
) {
    /**
     * The output is labelled ResponseStatistics, not with this class's name.
     */
    override fun toString(): String =
        "ResponseStatistics(" +
                "host='$host', " +
                "path='$path', " +
                "method='$method', " +
                "statusCode=$statusCode, " +
                "requestId=$requestId, " +
                "roundTripTime=$roundTripTime" +
                " )"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is open and this check accepts subclasses, so a subclass instance with the
        // same six values compares equal.
        if (other !is DustServerPayload) return false

        if (host != other.host) return false
        if (path != other.path) return false
        if (method != other.method) return false
        if (statusCode != other.statusCode) return false
        if (requestId != other.requestId) return false
        if (roundTripTime != other.roundTripTime) return false

        return true
    }

    /**
     * Standard 31-multiplier fold in constructor order; each null field adds 0, so the three
     * nullable fields all being null leaves only the host, path and method hashes mixed in.
     */
    override fun hashCode(): Int {
        var result = host.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + method.hashCode()
        result = 31 * result + (statusCode?.hashCode() ?: 0)
        result = 31 * result + (requestId?.hashCode() ?: 0)
        result = 31 * result + (roundTripTime?.hashCode() ?: 0)
        return result
    }
}
