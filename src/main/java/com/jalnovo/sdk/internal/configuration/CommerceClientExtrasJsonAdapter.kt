/*
 * Converts commerce client extras to and from JSON while keeping no field: reading consumes the
 * whole value at the reader, whatever its shape, and writing turns any non-null instance into {}.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads any JSON value as a CommerceClientExtras, skipping what it holds, and writes an empty object.
 */
class CommerceClientExtrasJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<CommerceClientExtras>() {

    override fun toString(): String = "GeneratedJsonAdapter(CommerceClientExtras)"

    override fun fromJson(reader: JsonReader): CommerceClientExtras {
        // Skipping has to run even though nothing is kept, or the enclosing object's next
        // selectName would land on this value instead of the following name.
        reader.skipValue()
        return CommerceClientExtras()
    }

    override fun toJson(writer: JsonWriter, value_: CommerceClientExtras?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
