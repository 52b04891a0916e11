package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.c_2
import com.squareup.moshi.w

/**
 * Adapter for PlaybackReattemptEventData: "payload" is required and non-null, while
 * "playbackSessionId" may be null or absent.
 */
class PlaybackReattemptEventDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaybackReattemptEventData>() {
    /**
     * The option order fixes the indexes fromJson branches on: 0 is playbackSessionId, 1 is
     * payload.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("playbackSessionId", "payload")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.f(String::class.java, emptySet(), "playbackSessionId")

    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> = moshi.f(w.j(MutableMap::class.java, String::class.java, Any::class.java), emptySet(), "payload")

    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(")
            append("PlaybackReattemptEventData")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PlaybackReattemptEventData {
        reader.b()

        var playbackSessionId: String? = null
        var payload: Map<String, Any?>? = null
        // Unknown names are skipped rather than rejected. If a key appears twice, the later value
        // wins.
        while (reader.k()) {
            val index = reader.D(this.options)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        continue
                    }

                    // A JSON null for "payload" fails at once instead of being stored, so the
                    // object never holds a null map.
                    payload = this.mapOfStringNullableAnyAdapter.fromJson(reader)
                    if (payload == null) {
                        throw c_2.x("payload", "payload", reader)
                    }
                    continue
                }

                playbackSessionId = this.nullableStringAdapter.fromJson(reader)
                continue
            }

            // Index -1 means the name is not in options, so both the name and its value are
            // skipped.
            reader.E0()
            reader.F0()
        }

        reader.h()
        // This catches a "payload" key that never appeared. The null literal was already rejected
        // inside the loop.
        if (payload == null) {
            throw c_2.o("payload", "payload", reader)
        } else {
            return PlaybackReattemptEventData(playbackSessionId, payload)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlaybackReattemptEventData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, and playbackSessionId is written even when it is null.
        writer.g()
        writer.s("playbackSessionId")
        this.nullableStringAdapter.toJson(writer, value_.playbackSessionId)
        writer.s("payload")
        this.mapOfStringNullableAnyAdapter.toJson(writer, value_.payload)
        writer.l()
    }
}
