/*
 * Reads and writes a DmpDocument whose sole key, "playback", is optional. Unlike the other
 * adapters here, parsing throws neither on a JSON null nor on a missing key, so playback simply
 * stays null. Unknown keys are skipped along with their values.
 */
package com.evtetec.dmp.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DmpDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<DmpDocument>() {

    private val options: JsonReader.Options = JsonReader.Options.of("playback")

    private val nullablePlaybackAdapter: JsonAdapter<Playback?> = moshi.adapter(
        Playback::class.java, emptySet(), "playback"
    )

    override fun toString(): String {
        // 33 is the length of "GeneratedJsonAdapter(DmpDocument)": 21 + 11 + 1.
        return buildString(33) { append("GeneratedJsonAdapter(").append("DmpDocument").append(')') }
    }

    override fun fromJson(reader: JsonReader): DmpDocument {
        var playback: Playback? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> playback = nullablePlaybackAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DmpDocument(playback = playback)
    }

    override fun toJson(writer: JsonWriter, value_: DmpDocument?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playback")
        // The "playback" key is emitted even when the value is null, and the nested adapter
        // decides how that null is written.
        nullablePlaybackAdapter.toJson(writer, value_.playback)
        writer.endObject()
    }
}
