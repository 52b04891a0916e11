/*
 * Reads and writes StreamSessionInfoJson as a JSON object whose two keys, playback_session_id and
 * initial_avail_id, must both be present and hold non-null strings. fromJson records each value as
 * it meets the key and checks that both were seen only after the object is closed; toJson writes
 * the two keys in fixed order.
 */
package com.jalvivik.nve.player.j4rs.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StreamSessionInfoJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StreamSessionInfoJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "playback_session_id",
        "initial_avail_id"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "playbackSessionId")

    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("StreamSessionInfoJson").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): StreamSessionInfoJson {
        var playbackSessionId: String? = null
        var initialAvailId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once with unexpectedNull, naming both the Kotlin
                // property and the JSON key.
                0 -> playbackSessionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("playbackSessionId", "playback_session_id", reader)
                1 -> initialAvailId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("initialAvailId", "initial_avail_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included, so extra fields are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty; for example
        // {"playback_session_id":"a"} fails on initialAvailId.
        return StreamSessionInfoJson(
            playbackSessionId = playbackSessionId
                ?: throw Util.missingProperty(
                    "playbackSessionId",
                    "playback_session_id",
                    reader
                ),
            initialAvailId = initialAvailId ?: throw Util.missingProperty(
                "initialAvailId",
                "initial_avail_id",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: StreamSessionInfoJson?) {
        // Null input is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playback_session_id")
        stringAdapter.toJson(writer, value_.playbackSessionId)
        writer.name("initial_avail_id")
        stringAdapter.toJson(writer, value_.initialAvailId)
        writer.endObject()
    }
}
