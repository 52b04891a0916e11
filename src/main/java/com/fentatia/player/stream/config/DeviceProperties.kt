/*
 * Immutable snapshot of device facts filled by DeviceProfile.toDeviceProperties and serialized by
 * Moshi. androidVersionInt carries the SDK level.
 */
package com.fentatia.player.stream.config

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceProperties(
    val deviceType: String,
    val market: String,
    val androidVersionInt: Int,
    val buildManufacturer: String,
    val buildDevice: String,
    val buildId: String,
    val buildTime: String,
    val carrier: String,
    val dataSaver: Boolean,
    val availableMemory: Int,
    val minMedia3Version: Int
)
