/*
 * Maps content client extras to and from JSON while holding no data: fromJson consumes one value
 * of any kind and returns a fresh instance, and toJson emits {} for any non-null instance.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads any JSON value as a ContentClientExtras, skipping what it holds, and writes an empty object.
 */
class ContentClientExtrasJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<ContentClientExtras>() {

    override fun toString(): String = "GeneratedJsonAdapter(ContentClientExtras)"

    override fun fromJson(reader: JsonReader): ContentClientExtras {
        reader.skipValue()
        return ContentClientExtras()
    }

    /**
     * Null is rejected here, so a property that may be null would need this adapter wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ContentClientExtras?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
