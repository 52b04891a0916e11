/*
 * Serializes a DeviceType as a JSON string primitive made from its toString() value.
 */
package com.fentatia.sdk4.internal.networking.converters

import com.fentatia.sdk4.configuration.DeviceType
import com.fentatia.shadow.gson.JsonElement
import com.fentatia.shadow.gson.JsonPrimitive
import com.fentatia.shadow.gson.JsonSerializationContext
import com.fentatia.shadow.gson.JsonSerializer
import java.lang.reflect.Type

class DeviceTypeConverter : JsonSerializer<DeviceType> {

    /**
     * A null src still yields the string "null", since Kotlin's toString() on a nullable receiver
     * returns that text.
     */
    override fun serialize(src: DeviceType?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement = JsonPrimitive(src.toString())
}
