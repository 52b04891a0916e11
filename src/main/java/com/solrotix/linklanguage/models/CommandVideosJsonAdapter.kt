/*
 * Streams CommandVideos to and from JSON. fromJson accepts one top-level object, hands the params
 * value to a ParamsVideos adapter looked up from Moshi, and skips any other key. Because params is
 * non-null in CommandVideos, a JSON null for it fails at once through unexpectedNull. A missing
 * key fails after the object closes, through missingProperty. Both are JsonDataException. When
 * params appears twice, the last value wins.
 */
package com.solrotix.linklanguage.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommandVideosJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommandVideos>() {
    private val options: JsonReader.Options = JsonReader.Options.of("params")
    private val nullableParamsVideosAdapter: JsonAdapter<ParamsVideos> = moshi.adapter(
        ParamsVideos::class.java,
        emptySet(),
        "params"
    )

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CommandVideos").append(')')
    }

    override fun fromJson(reader: JsonReader): CommandVideos {
        var params: ParamsVideos? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    params = nullableParamsVideosAdapter.fromJson(reader)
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
        return CommandVideos(params = params ?: throw Util.missingProperty("params",
                "params", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommandVideos?) {
        // A caller holding a value that may be null must wrap this adapter with nullSafe(), which
        // writes the JSON null itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("params")
        nullableParamsVideosAdapter.toJson(writer, value_.params)
        writer.endObject()
    }
}
