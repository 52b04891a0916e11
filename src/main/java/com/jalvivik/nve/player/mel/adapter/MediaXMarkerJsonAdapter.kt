/*
 * Reads and writes a MediaXMarker as a JSON object with the keys id and time. fromJson collects
 * both values in one pass and ignores any other key. It builds the marker only after the object
 * ends. toJson always writes id first and time second.
 */
package com.jalvivik.nve.player.mel.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
internal class MediaXMarkerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaXMarker>() {

    /**
     * Index 0 is id and index 1 is time, matching the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "time")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "id")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet<Annotation>(), "time")

    /**
     * 34 is the length of the result: 21 for the prefix, 12 for MediaXMarker and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("MediaXMarker").append(')')
        }

    override fun fromJson(reader: JsonReader): MediaXMarker {
        var id: String? = null
        var time: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws here with the field name. A key that never appears is
                // reported only after the whole object has been read.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> time = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("time", "time", reader)

                -1 -> {
                    // An unmatched name is not consumed by selectName, so both it and its value
                    // are skipped explicitly.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"id":"a"}, the loop ends without a time value, and this step throws a
        // missing-property error naming time.
        return MediaXMarker(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MediaXMarker?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        writer.endObject()
    }
}
