/*
 * Reads and writes CommandVideo by hand with a streaming JsonReader. fromJson walks the top-level
 * object and decodes only the params key, through a ParamsVideo adapter taken from Moshi. Every
 * other key is skipped along with its value. params is required: a JSON null throws unexpectedNull
 * at once, and a missing key is caught after endObject by missingProperty. Both are
 * JsonDataException. toJson writes the single params field and rejects a null value.
 */
package com.solrotix.linklanguage.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommandVideoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommandVideo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("params")
    private val nullableParamsVideoAdapter: JsonAdapter<ParamsVideo> = moshi.adapter(
        ParamsVideo::class.java,
        emptySet(),
        "params"
    )

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CommandVideo").append(')')
    }

    override fun fromJson(reader: JsonReader): CommandVideo {
        var params: ParamsVideo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index in options, which is 0 for params, or -1 for a name not
            // listed.
            when (reader.selectName(options)) {
                0 -> {
                    params = nullableParamsVideoAdapter.fromJson(reader)
                    if (params == null) {
                        throw Util.unexpectedNull("params", "params", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommandVideo(params = params ?: throw Util.missingProperty("params",
                "params", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommandVideo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("params")
        nullableParamsVideoAdapter.toJson(writer, value_.params)
        writer.endObject()
    }
}
