package com.jalnovo.sdk.internal.telemetry.dust.edge

import com.squareup.moshi.JsonClass

/**
 * Device info sent along with telemetry events
 */
@JsonClass(generateAdapter = true)
data class DeviceInfo(
    val platformId: String?
)
