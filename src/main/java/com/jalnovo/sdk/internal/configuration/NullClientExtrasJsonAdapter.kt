/*
 * Gives Moshi a codec for NullClientExtras without using the Moshi instance. Because fromJson
 * keeps nothing and toJson writes an empty object, any extras value ends as {} after a round trip.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads any JSON value as a NullClientExtras, skipping what it holds, and writes an empty object.
 */
class NullClientExtrasJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<NullClientExtras>() {

    override fun toString(): String = "GeneratedJsonAdapter(NullClientExtras)"

    override fun fromJson(reader: JsonReader): NullClientExtras {
        // skipValue consumes the entire value, whether nested or null, leaving the reader at the
        // next key.
        reader.skipValue()
        return NullClientExtras()
    }

    override fun toJson(writer: JsonWriter, value_: NullClientExtras?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
