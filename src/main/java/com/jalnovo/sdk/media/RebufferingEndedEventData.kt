package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Telemetry - QoS Client Payload
 * Rebuffering end notification
 */
@JsonClass(generateAdapter = true)
@Keep
data class RebufferingEndedEventData(
        override val playbackSessionId: String?
) : BaseQosClientData
