package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Telemetry - QoS Client Payload
 * Rebuffering start notification
 */
@JsonClass(generateAdapter = true)
@Keep
data class RebufferingStartedEventData(
        override val playbackSessionId: String?
) : BaseQosClientData
