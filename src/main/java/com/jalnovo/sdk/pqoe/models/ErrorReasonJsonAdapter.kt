/*
 * Reads and writes ErrorReason as a JSON object with two optional keys, code and description,
 * which share one nullable string adapter. fromJson scans keys into locals and builds the object
 * after endObject, so an empty object gives both fields null. toJson passes both keys to the
 * writer in the same order.
 */
package com.jalnovo.sdk.pqoe.models

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorReasonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorReason>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "description")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String = Strings.buildString(33, "GeneratedJsonAdapter(ErrorReason)")

    override fun fromJson(reader: JsonReader): ErrorReason {
        var code: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0 and 1 follow the option order. An unknown key gives -1 and is skipped with
            // its value, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ErrorReason(
            code = code,
            description = description,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ErrorReason?,
    ) {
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
