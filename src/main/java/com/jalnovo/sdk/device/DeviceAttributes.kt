/*
 * Holds the device description that DeviceAttributesJsonAdapter reads and writes; osDeviceIds,
 * operatingSystem and operatingSystemVersion are required and non-null in JSON, and the other
 * fields may be null or absent.
 */
package com.jalnovo.sdk.device

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DeviceAttributes(
        val osDeviceIds : List<OsDeviceId>,
        val manufacturer: String?,
        val model : String?,
        val operatingSystem : String,
        val operatingSystemVersion : String,
        val browserName : String?,
        val browserVersion : String?,
        val brand : String?,
        val preloadAttributes : Map<String, Any>?,
        val modelNumber : String?
)
