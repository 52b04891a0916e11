/*
 * Converts PlaybackReadyEventData to and from a JSON object with a nullable playbackSessionId and
 * a required payload object. fromJson accepts the two keys in any order and skips any others.
 * toJson writes the payload as a nested object under the payload key, not as top-level fields,
 * even though the class also acts as that map.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlaybackReadyEventDataJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackReadyEventData>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("playbackSessionId", "payload")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            /* annotations */emptySet(),
            "playbackSessionId"
        )

    /**
     * Values typed as Any come back as Moshi's standard types, with numbers as Double, so a Long
     * bufferedTime that is written out reads back as a Double.
     */
    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            ),
            /* annotations */emptySet(),
            "payload"
        )

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PlaybackReadyEventData").append(')')
    }

    override fun fromJson(reader: JsonReader): PlaybackReadyEventData {
        var playbackSessionId: String? = null
        var payload: Map<String, Any?>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> playbackSessionId = nullableStringAdapter.fromJson(reader)
                // An explicit null payload fails here with unexpectedNull; if the key repeats, the
                // last value wins.
                1 -> payload = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "payload", "payload", reader
                )
            }
        }
        reader.endObject()
        // A missing payload key fails with missingProperty, while a missing playbackSessionId
        // stays null.
        return PlaybackReadyEventData(
            playbackSessionId,
            payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PlaybackReadyEventData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playbackSessionId")
        nullableStringAdapter.toJson(writer, value.playbackSessionId)
        writer.name("payload")
        mapOfStringNullableAnyAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
