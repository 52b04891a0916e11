package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonClass

/**
 * @param manufacturer Name of the manufacturer for the device.
 * @param model Model of the device.
 * @param operatingSystem Operating system name of the device.
 * @param operatingSystemVersion Version string for the operating system of the device.
 */
@JsonClass(generateAdapter = true)
data class PairingRequestDevice(
        val manufacturer: String,
        val model: String,
        val operatingSystem: String,
        val operatingSystemVersion: String
)
