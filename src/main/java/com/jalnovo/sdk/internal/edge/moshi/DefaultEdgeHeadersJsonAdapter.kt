/*
 * Moshi factory that serves one shared adapter for DefaultEdgeHeaders, turning a flat JSON object
 * of string values into headers and writing them back the same way.
 */
package com.jalnovo.sdk.internal.edge.moshi

import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class DefaultEdgeHeadersJsonAdapter : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null tells Moshi to ask the next factory, so every other type is left alone.
        if (Types.getRawType(type) != DefaultEdgeHeaders::class.java) {
            return null
        }
        return Adapter
    }

    object Adapter : JsonAdapter<DefaultEdgeHeaders>() {

        override fun fromJson(reader: JsonReader): DefaultEdgeHeaders {
            val entries = mutableMapOf<String, String>()

            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                // Values must be strings or numbers, which nextString returns as text; null,
                // arrays or nested objects throw.
                val value = reader.nextString()
                // A repeated name keeps its last value, e.g. {"a":"1","a":"2"} gives a=2.
                entries[name] = value
            }
            reader.endObject()

            return DefaultEdgeHeaders(entries)
        }

        override fun toJson(writer: JsonWriter, value: DefaultEdgeHeaders?) {
            if (value == null) {
                writer.nullValue()
            } else {
                writer.beginObject()
                for ((name, stringValue) in value) {
                    writer.name(name).value(stringValue)
                }
                writer.endObject()
            }
        }
    }
}
