/*
 * Converts ErrorData to and from JSON through Moshi, with one nullable-string adapter serving both
 * fields. Because neither field is required, fromJson never throws for absent or null members.
 */
package com.jalnovo.sdk.sockets

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ErrorDataJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "description")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Capacity 31 is the exact length: 21 for the prefix, 9 for ErrorData and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        buildString(31) { append("GeneratedJsonAdapter(").append("ErrorData").append(')') }

    override fun fromJson(reader: JsonReader): ErrorData {
        reader.beginObject()
        var code: String? = null
        var description: String? = null
        // An empty object yields ErrorData(null, null), and a repeated name keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ErrorData(code, description)
    }

    override fun toJson(writer: JsonWriter, value_: ErrorData?) {
        // The adapter itself refuses a null ErrorData, so callers needing that must use nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
