/*
 * Gson serializer that writes a DeviceType as a JSON string. It implements only JsonSerializer, so
 * it supplies no deserialization.
 */
package com.jalnovo.sdk.internal.networking.converters

import com.fentatia.shadow.gson.JsonElement
import com.fentatia.shadow.gson.JsonPrimitive
import com.fentatia.shadow.gson.JsonSerializationContext
import com.fentatia.shadow.gson.JsonSerializer
import com.jalnovo.sdk.configuration.DeviceType
import java.lang.reflect.Type

/**
 * Serializes [DeviceType] values as their string form
 */
internal class DeviceTypeConverter : JsonSerializer<DeviceType> {
    override fun serialize(src: DeviceType, typeOfSrc: Type, context: JsonSerializationContext
    ): JsonElement {
        // Whatever toString() returns is sent as is, so changing DeviceType's toString changes the
        // value sent.
        return JsonPrimitive(src.toString())
    }
}
