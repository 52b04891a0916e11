/*
 * Turns a captured network event and its optional failure into a QoE ServerRequest. The throwable
 * decides both the fetch status and the network error. The event's timestamps give the total time
 * and the time to first byte. Whether a connection start was recorded separates DNS failures from
 * having no connection at all.
 */
package com.evtetec.dmp.sgai.ext

import com.evtetec.dmp.sgai.netlog.event.NetEventInfo
import com.evtetec.dmp.sgai.nettype.NetType
import com.jalnovo.sdk.pqoe.models.FetchStatus
import com.jalnovo.sdk.pqoe.models.NetworkError
import com.jalnovo.sdk.pqoe.models.ServerRequest
import java.io.EOFException
import java.io.IOException
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import okhttp3.internal.http2.StreamResetException
import retrofit2.HttpException

internal fun Throwable?.toFetchStatus() =
    when (this) {
        // No throwable means the request finished.
        null -> FetchStatus.completed
        is ConnectException -> FetchStatus.noNetwork
        else -> FetchStatus.cancelled
    }

/**
 * Maps a request failure to the [NetworkError] reported for QoE.
 */
internal fun Throwable.toNetworkError(wasConnected: Boolean) =
    when (this) {
        is SocketTimeoutException -> NetworkError.timeout
        is UnknownHostException -> if (wasConnected) NetworkError.dns else NetworkError.notConnected
        is SSLHandshakeException -> {  // Subclass of SSLException
            // A handshake cut short by end-of-stream counts as lost connectivity rather than a
            // refused handshake.
            if (cause is EOFException) {
                NetworkError.notConnected
            } else {
                NetworkError.prohibited
            }
        }
        is SSLException -> NetworkError.prohibited
        is HttpException -> {
            // Only HTTP 403 maps to prohibited; other HTTP status failures are unknown.
            if (code() == 403) {
                NetworkError.prohibited
            } else {
                NetworkError.unknown
            }
        }
        is ConnectException -> NetworkError.notConnected
        is ProtocolException -> NetworkError.notConnected
        is StreamResetException -> NetworkError.notConnected
        is IOException -> NetworkError.notConnected
        else -> NetworkError.unknown
    }

/**
 * Total time is response body end minus request headers start, clamped at zero; for example,
 * headers at 100 and body end at 350 give 250. Time to first byte uses response body start in the
 * same way, and missing timestamps count as zero.
 */
internal fun NetEventInfo.toServerRequest(
    netType: NetType,
    t: Throwable? = null,
): ServerRequest =
    ServerRequest(
        "null",
        t?.toNetworkError(connectStart != null),
        host.orEmpty(),
        (method?.takeIf { it.isNotBlank() } ?: "GET").lowercase(Locale.ROOT),
        netType.toNetworkType(),
        path.orEmpty(),
        requestId,
        (responseBodyEnd.orZero() - requestHeadersStart.orZero()).coerceAtLeast(0)
            .toInt(),
        ip,
        t.toFetchStatus(),
        statusCode,
        (responseBodyStart.orZero() - requestHeadersStart.orZero())
            .coerceAtLeast(0)
            .toInt(),
    )
