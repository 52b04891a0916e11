/*
 * Records one ad server request: its fetch status, host, path and method, plus optional details
 * such as server IP, CDN, network type, timings, status code, request ID and error. It is a plain
 * class, so equality, hashing and the string form are written out by hand, and each of them lists
 * all twelve properties.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

class AdServerRequest(
    val status: AdFetchStatus,
    val serverIP: String?,
    val cdnName: String?,
    val networkType: AdNetworkType?,
    val timeToFirstByte: Long?,
    val error: AdNetworkError?,
    val host: String,
    val path: String,
    val method: String,
    val statusCode: Int?,
    val requestId: String?,
    val roundTripTime: Long?
) {
    /**
     * Two requests are equal only when all twelve properties match. A nullable property matches
     * when both values are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdServerRequest) return false
        return status == other.status && serverIP == other.serverIP && cdnName == other.cdnName && networkType == other.networkType && timeToFirstByte == other.timeToFirstByte && error == other.error && host == other.host && path == other.path && method == other.method && statusCode == other.statusCode && requestId == other.requestId && roundTripTime == other.roundTripTime
    }

    /**
     * Starts from the status hash, and for each later property multiplies by 31 and adds that
     * property's hash, or 0 when it is null. Int overflow simply wraps. A property added to equals
     * must also be added here so that equal requests hash alike.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = result * 31 + (serverIP?.hashCode() ?: 0)
        result = result * 31 + (cdnName?.hashCode() ?: 0)
        result = result * 31 + (networkType?.hashCode() ?: 0)
        result = result * 31 + (timeToFirstByte?.hashCode() ?: 0)
        result = result * 31 + (error?.hashCode() ?: 0)
        result = result * 31 + host.hashCode()
        result = result * 31 + path.hashCode()
        result = result * 31 + method.hashCode()
        result = result * 31 + (statusCode?.hashCode() ?: 0)
        result = result * 31 + (requestId?.hashCode() ?: 0)
        result = result * 31 + (roundTripTime?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property, and null values appear as null.
     */
    override fun toString(): String {
        return "AdServerRequest(status=$status, serverIP=$serverIP, cdnName=$cdnName, networkType=$networkType, timeToFirstByte=$timeToFirstByte, error=$error, host=$host, path=$path, method=$method, statusCode=$statusCode, requestId=$requestId, roundTripTime=$roundTripTime)"
    }
}
