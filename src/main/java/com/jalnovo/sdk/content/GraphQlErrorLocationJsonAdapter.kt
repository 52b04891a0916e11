/*
 * Reads and writes GraphQlErrorLocation as a JSON object with the required integer keys line and
 * column, and skips any others. With no defaults to honour, fromJson keeps each value in a
 * nullable local and builds the object directly, with no bitmask or reflection. toJson writes
 * line, then column.
 */
package com.jalnovo.sdk.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GraphQlErrorLocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GraphQlErrorLocation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("line",
        "column")

    /**
     * This one Int adapter serves both properties; the name passed here does not limit it to line.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "line")

    public override fun toString(): String =
        "GeneratedJsonAdapter(${"GraphQlErrorLocation"})"

    public override fun fromJson(reader: JsonReader): GraphQlErrorLocation {
        // The nullable locals tell "not yet seen" apart from any real integer, including 0.
        var line: Int? = null
        var column: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    line = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("line",
                        "line", reader)
                }
                1 -> {
                    column = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("column",
                        "column", reader)
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty naming that key; an explicit null was already
        // rejected above with unexpectedNull.
        return GraphQlErrorLocation(
            line = line ?: throw Util.missingProperty("line", "line",
                reader),
            column = column ?: throw Util.missingProperty("column", "column", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GraphQlErrorLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("line")
        intAdapter.toJson(writer, value_.line)
        writer.name("column")
        intAdapter.toJson(writer, value_.column)
        writer.endObject()
    }
}
