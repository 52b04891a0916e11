/*
 * Reads and writes Size as a JSON object with a single "height" number, passing the number to
 * Moshi's Int adapter. height has no default, so fromJson throws both when the key is absent and
 * when its value is null, while unknown keys are skipped.
 */
package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SizeJsonAdapter(moshi: Moshi) : JsonAdapter<Size>() {
    private val options: JsonReader.Options = JsonReader.Options.of("height")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "height")

    override fun toString(): String = StringBuilder(26).append("GeneratedJsonAdapter(").append("Size").append(')').toString()

    override fun fromJson(reader: JsonReader): Size  {
        reader.beginObject()
        var height: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Rejecting null here reports a JSON null as an unexpected null rather than as a
                // missing key; a repeated key keeps its last value.
                0 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
            }
        }
        reader.endObject()
        return Size(
                height = height ?: throw Util.missingProperty("height", "height", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Size?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.endObject()
    }
}
