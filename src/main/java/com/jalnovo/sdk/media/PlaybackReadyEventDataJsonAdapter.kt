package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.c_2
import com.squareup.moshi.w

/**
 * payload is required, while playbackSessionId may be null or absent. No default mask is needed
 * because neither parameter is defaulted.
 */
class PlaybackReadyEventDataJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackReadyEventData>() {

    private val options: JsonReader.Options =
        JsonReader.Options.a("playbackSessionId", "payload")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.f(
            String::class.java,
            /* annotations */emptySet(),
            "playbackSessionId"
        )

    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.f(
            w.j(
                Map::class.java,
                String::class.java,
                Any::class.java
            ),
            /* annotations */emptySet(),
            "payload"
        )

    /**
     * The capacity 44 is exactly 21 + 22 + 1: "GeneratedJsonAdapter(", the class name and ')'.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PlaybackReadyEventData").append(')')
    }

    override fun fromJson(reader: JsonReader): PlaybackReadyEventData {
        var playbackSessionId: String? = null
        var payload: Map<String, Any?>? = null
        reader.b()

        while (reader.k()) {
            when (reader.D(options)) {
                -1 -> {
                    reader.E0()
                    reader.F0()
                }

                0 -> playbackSessionId = nullableStringAdapter.fromJson(reader)
                // An explicit null payload throws here. A missing payload throws only after the
                // whole object has been read.
                1 -> payload = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw c_2.x(
                    "payload", "payload", reader
                )
            }
        }
        reader.h()
        return PlaybackReadyEventData(
            playbackSessionId,
            payload ?: throw c_2.o("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PlaybackReadyEventData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.g()
        writer.s("playbackSessionId")
        nullableStringAdapter.toJson(writer, value.playbackSessionId)
        writer.s("payload")
        mapOfStringNullableAnyAdapter.toJson(writer, value.payload)
        writer.l()
    }
}
