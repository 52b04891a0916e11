/*
 * Converts SecurityAction values to and from JSON strings for Gson, handing both directions to
 * SecurityAction.toType and SecurityAction.toString.
 */
package com.jalnovo.sdk.internal.identity.bam

import com.fentatia.shadow.gson.JsonDeserializationContext
import com.fentatia.shadow.gson.JsonDeserializer
import com.fentatia.shadow.gson.JsonElement
import com.fentatia.shadow.gson.JsonNull
import com.fentatia.shadow.gson.JsonPrimitive
import com.fentatia.shadow.gson.JsonSerializationContext
import com.fentatia.shadow.gson.JsonSerializer
import com.jalnovo.sdk.identity.SecurityAction
import java.lang.reflect.Type

internal class SecurityActionConverter : JsonDeserializer<SecurityAction>, JsonSerializer<SecurityAction> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SecurityAction? {
        // Only a Kotlin-null element short-circuits to null; otherwise the element's string, such
        // as "x", is passed to SecurityAction.toType("x").
        return json?.asString?.let { SecurityAction.toType(it) }
    }

    override fun serialize(
        src: SecurityAction?,
        typeOfT: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // A null source writes JsonNull; otherwise the text from SecurityAction.toString is
        // wrapped as a JSON primitive.
        return src?.let { JsonPrimitive(SecurityAction.toString(it)) } ?: JsonNull.INSTANCE
    }
}
