/*
 * Gives GlimpseMessage a JSON form that carries none of its data: reading consumes any object and
 * returns a default instance, and writing emits an empty object.
 */
package com.jalnovo.sdk.useractivity.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GlimpseMessageJsonAdapter(moshi: Moshi) : JsonAdapter<GlimpseMessage>() {
    /**
     * With no names in the table, selectName can only return -1, so every key is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(GlimpseMessage)") }

    override fun fromJson(reader: JsonReader): GlimpseMessage {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The result always has an empty map and the default event urn, whatever the input held.
        return GlimpseMessage()
    }

    override fun toJson(writer: JsonWriter, value_: GlimpseMessage?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.endObject()
    }
}
