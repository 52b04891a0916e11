package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.jalnovo.sdk.device.OsDeviceId
import com.squareup.moshi.JsonClass

/**
 * brand, osDeviceIds and preloadAttributes may be null; the two operating system strings are
 * required by its adapter.
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class UpdateDeviceOperatingSystemInput(
    val brand: String?,
    val operatingSystem: String,
    val operatingSystemVersion: String,
    val osDeviceIds: List<OsDeviceId>?,
    val preloadAttributes: Map<String, Any>?
)
