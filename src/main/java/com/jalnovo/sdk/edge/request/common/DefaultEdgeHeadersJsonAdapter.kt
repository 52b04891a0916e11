/*
 * Reads and writes DefaultEdgeHeaders as JSON without carrying any header across: reading skips
 * every field and returns an empty instance, and writing always emits an empty object.
 */
package com.jalnovo.sdk.edge.request.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DefaultEdgeHeadersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DefaultEdgeHeaders>() {
    /**
     * With no names in the options, selectName returns -1 for every field, so the branch below
     * skips each name and its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DefaultEdgeHeaders").append(')')
    }

    override fun fromJson(reader: JsonReader): DefaultEdgeHeaders {
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DefaultEdgeHeaders()
    }

    override fun toJson(writer: JsonWriter, value_: DefaultEdgeHeaders?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
