package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdNetworkError
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdNetworkType
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdServerRequest

/**
 * An ad server request as MediaX reports it. The fetch status comes as MediaX's status string
 * ("Completed", "Cancelled", "noNetwork"); every other field is carried across unchanged.
 */
@Keep
data class MediaXAdServerRequest(
    val status: String,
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
    val roundTripTime: Long?,
) {
    /**
     * Converts into the plugin's AdServerRequest, translating the status string.
     */
    fun into(): AdServerRequest = AdServerRequest(
        translateFetchStatusString(status),
        serverIP,
        cdnName,
        networkType,
        timeToFirstByte,
        error,
        host,
        path,
        method,
        statusCode,
        requestId,
        roundTripTime,
    )
}
