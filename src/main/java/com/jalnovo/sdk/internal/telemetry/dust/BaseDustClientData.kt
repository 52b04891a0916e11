/*
 * Describes the client data attached to telemetry: application, device and SDK records plus string
 * correlation ids. The nested records are set up for Moshi JSON adapters and kept from code
 * shrinking. Device can be rebuilt with a different platform id.
 */
package com.jalnovo.sdk.internal.telemetry.dust

import androidx.annotation.Keep
import com.jalnovo.sdk.configuration.DeviceType
import com.squareup.moshi.JsonClass

internal interface BaseDustClientData {

    @Keep
    @JsonClass(generateAdapter = true)
    data class Application(
        val id: String = "",
        val version: String = "",
        val name: String = ""
    )

    @Keep
    @JsonClass(generateAdapter = true)
    data class Device(
        val brand: String = "",
        val manufacturer: String = "",
        val model: String = "",
        val product: String = "",
        val os: String = "",
        val deviceType: DeviceType = DeviceType.PHONE,
        val modelFamily: String? = null,
        val platformId: String? = null,
    ) {
        /**
         * Passes the fields by position, so this argument order must stay in step with the
         * constructor's parameter order; only platformId changes.
         */
        fun withPlatformId(platformId: String?) = Device(
            brand, manufacturer, model, product, os, deviceType, modelFamily, platformId
        )
    }

    @Keep
    @JsonClass(generateAdapter = true)
    data class Sdk(
        val version: String,
        val platform: String
    )

    @Keep
    @JsonClass(generateAdapter = true)
    data class WebSocketDustDevice(
        val manufacturer: String,
        val model: String,
        val operatingSystem: String,
        val operatingSystemVersion: String
    )

    val application: Application
    val correlationIds: Map<String, String>
    val device: Device
    val sdk: Sdk
}
