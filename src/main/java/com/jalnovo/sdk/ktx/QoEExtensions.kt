/*
 * Converts ad QoE request data from the media plugin into the SDK's own media types, mapping each
 * enum constant to its same-named counterpart and copying the remaining request fields. Two Uri
 * helpers split an address into its scheme-and-host part and its path-and-query part.
 */
package com.jalnovo.sdk.ktx

import android.net.Uri
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdFetchStatus
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdNetworkError
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdNetworkType
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdServerRequest
import com.jalnovo.sdk.media.FetchStatus
import com.jalnovo.sdk.media.NetworkError
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.ServerRequest

fun Uri.getHostWithScheme() = scheme?.let { scheme ->
    host?.let { "$scheme://$it" }
} ?: host

/**
 * A blank query is dropped, so path /a with query " " gives /a, while query x=1 gives /a?x=1; with
 * no query only the encoded path is returned.
 */
fun Uri.getPathWithQueryParams() = encodedQuery?.let {
    if (it.isBlank()) encodedPath else "$encodedPath?$it"
} ?: encodedPath

fun AdFetchStatus.toSdkFetchStatus(): FetchStatus {
    return when (this) {
        AdFetchStatus.completed -> FetchStatus.completed
        AdFetchStatus.cancelled -> FetchStatus.cancelled
        AdFetchStatus.noNetwork -> FetchStatus.noNetwork
    }
}

fun AdNetworkError.toSdkNetworkError(): NetworkError {
    return when (this) {
        AdNetworkError.dns -> NetworkError.dns
        AdNetworkError.timeout -> NetworkError.timeout
        AdNetworkError.notConnected -> NetworkError.notConnected
        AdNetworkError.prohibited -> NetworkError.prohibited
        AdNetworkError.unknown -> NetworkError.unknown
    }
}

fun AdNetworkType.toSdkNetworkType(): NetworkType {
    return when (this) {
        AdNetworkType.cellular3g -> NetworkType.cellular3g
        AdNetworkType.cellular4g -> NetworkType.cellular4g
        AdNetworkType.cellular5g -> NetworkType.cellular5g
        AdNetworkType.wifi -> NetworkType.wifi
        AdNetworkType.ethernet -> NetworkType.ethernet
        AdNetworkType.unknown -> NetworkType.unknown
    }
}

/**
 * A blank method becomes "get" and others are lowercased, so "POST" maps to "post"; a null network
 * type or error stays null.
 */
fun AdServerRequest.toSdkServerRequest(): ServerRequest {
    return ServerRequest(
        status = this.status.toSdkFetchStatus(),
        serverIP = this.serverIP,
        cdnName = this.cdnName,
        networkType = this.networkType?.toSdkNetworkType(),
        timeToFirstByte = this.timeToFirstByte,
        error = this.error?.toSdkNetworkError(),
        host = this.host,
        path = this.path,
        method = this.method.takeIf { it.isNotBlank() }?.lowercase() ?: "get",
        statusCode = this.statusCode,
        requestId = this.requestId,
        roundTripTime = this.roundTripTime
    )
}
