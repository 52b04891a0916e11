package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonClass

/**
 * One network request made for playback (a playlist, a key, an ad pod), as reported in the pqoe
 * events: where it went, how it ended and how long it took. Times are in milliseconds.
 */
@JsonClass(generateAdapter = true)
data class ServerRequest(
    val cdnName: String,
    val error: NetworkError?,
    val host: String,
    val method: String,
    val networkType: NetworkType,
    val path: String,
    val requestId: String?,
    val roundTripTime: Int?,
    val serverIP: String?,
    val status: FetchStatus,
    val statusCode: Int?,
    val timeToFirstByte: Int?
)
