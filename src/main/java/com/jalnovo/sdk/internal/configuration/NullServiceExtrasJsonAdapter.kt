/*
 * Decodes any JSON value, whatever its shape, to a new NullServiceExtras and encodes every
 * instance as an empty object. The Moshi parameter is unused; it gives the constructor the single
 * Moshi argument that Moshi passes to adapters of this kind.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads any JSON value as a NullServiceExtras, skipping what it holds, and writes an empty object.
 */
class NullServiceExtrasJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<NullServiceExtras>() {

    override fun toString(): String = "GeneratedJsonAdapter(NullServiceExtras)"

    override fun fromJson(reader: JsonReader): NullServiceExtras {
        // skipValue consumes the whole value, nested content included, so the caller's reader
        // stays in step.
        reader.skipValue()
        return NullServiceExtras()
    }

    override fun toJson(writer: JsonWriter, value_: NullServiceExtras?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
