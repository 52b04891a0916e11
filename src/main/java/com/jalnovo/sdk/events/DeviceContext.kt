/*
 * Device hardware and operating system details; modelFamily and platformId may be null.
 */
package com.jalnovo.sdk.events

data class DeviceContext(
    val manufacturer: String,
    val model: String,
    val modelFamily: String?,
    val platformId: String?,
    val operatingSystem: String,
    val operatingSystemVersion: String
)
