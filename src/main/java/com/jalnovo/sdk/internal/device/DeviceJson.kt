package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.jalnovo.sdk.device.DeviceAttributes
import com.squareup.moshi.JsonClass

/**
 * The device as JSON: its family, runtime, profile and attributes. The family may be left out; it
 * is then the SDK's own, android, as in the source the SDK names in its envelopes.
 */
@Keep
@JsonClass(generateAdapter = true)
data class DeviceJson(
    val deviceFamily: String = "android",
    val applicationRuntime: String,
    val deviceProfile: String,
    val attributes: DeviceAttributes
)
