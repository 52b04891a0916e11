/*
 * Reads and writes InsertionUrlInfoJson as a JSON object with keys base and query_params, each a
 * string or null. fromJson collects both fields in one pass over the object and builds the
 * instance only after the object is closed; toJson writes base and then query_params.
 */
package com.jalvivik.nve.player.j4rs.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class InsertionUrlInfoJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsertionUrlInfoJson>() {
    /**
     * selectName returns the index into this list, 0 for base and 1 for query_params, or -1 for
     * any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("base", "query_params")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "base")

    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("InsertionUrlInfoJson").append(')')
        }

    override fun fromJson(reader: JsonReader): InsertionUrlInfoJson {
        var base: String? = null
        // Both fields stay null when their key is absent, so {} reads as base null and queryParams
        // null; a repeated key keeps its last value.
        var queryParams: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> base = nullableStringAdapter.fromJson(reader)
                1 -> queryParams = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InsertionUrlInfoJson(
            base = base,
            queryParams = queryParams,
        )
    }

    override fun toJson(writer: JsonWriter, value_: InsertionUrlInfoJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        nullableStringAdapter.toJson(writer, value_.base)
        writer.name("query_params")
        nullableStringAdapter.toJson(writer, value_.queryParams)
        writer.endObject()
    }
}
