/*
 * Moshi-serializable record of device hardware and operating system, where model family and
 * platform id may be null.
 */
package com.jalnovo.sdk.internal.eventedge.fedcontext

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceContext (
    val manufacturer: String,
    val model: String,
    val modelFamily: String?,
    val platformId: String?,
    val operatingSystem: String,
    val operatingSystemVersion: String
)
