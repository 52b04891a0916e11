package com.jalnovo.sdk.internal.networking.converters.moshi

import com.jalnovo.sdk.configuration.DeviceType
import com.squareup.moshi.ToJson

/**
 * DeviceTypeAdapter serializes the DeviceType enum to a string
 */
internal class DeviceTypeAdapter {
    /**
     * Writes the enum's toString() value rather than its declared name.
     */
    @ToJson
    fun serialize(src: DeviceType): String = src.toString()
}
