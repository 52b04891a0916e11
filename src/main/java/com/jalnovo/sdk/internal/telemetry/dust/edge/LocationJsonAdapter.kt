/*
 * Reads and writes Location as a JSON object holding a file string and an integer line, both
 * required. Values for each key go through adapters obtained from Moshi. Reading accepts keys in
 * any order and ignores unknown ones, and writing emits file and then line.
 */
package com.jalnovo.sdk.internal.telemetry.dust.edge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "ClassName", "REDUNDANT_PROJECTION", "DEPRECATION")
class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
    private val options: JsonReader.Options = JsonReader.Options.of("file", "line")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "file")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "line")

    override fun toString(): String = "GeneratedJsonAdapter(" + "Location" + ")"

    override fun fromJson(reader: JsonReader): Location {
        var file: String? = null
        var line: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> file = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("file_",
                        "file", reader)
                // The Int adapter reads line with nextInt, so a fractional value such as 12.5
                // fails rather than being truncated. A JSON null fails through unexpectedNull.
                1 -> line = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("line",
                        "line", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are checked only after endObject. For example, a document such as {"line":
        // 3} reads fully and then fails with missingProperty for file.
        return Location(
            file = file ?: throw Util.missingProperty("file_", "file", reader),
            line = line ?: throw Util.missingProperty("line", "line", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Location?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("file")
        stringAdapter.toJson(writer, value.file)
        writer.name("line")
        intAdapter.toJson(writer, value.line)
        writer.endObject()
    }
}
