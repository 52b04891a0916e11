/*
 * Converts PlaybackReattemptEventData to and from a JSON object with the keys playbackSessionId
 * and payload. The constructor builds one delegate adapter per field type from the given Moshi
 * instance. fromJson matches each key against options, hands its value to the matching delegate
 * and skips keys it does not know. The session id may be null or absent, but payload must be
 * present and non-null, and toJson always writes both keys.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlaybackReattemptEventDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaybackReattemptEventData>() {
    /**
     * selectName returns a key's position in this list, so index 0 is playbackSessionId and 1 is
     * payload; reordering the names changes which branch below handles each value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playbackSessionId", "payload")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "playbackSessionId")

    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java), emptySet(), "payload")

    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(")
            append("PlaybackReattemptEventData")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PlaybackReattemptEventData {
        reader.beginObject()

        var playbackSessionId: String? = null
        var payload: Map<String, Any?>? = null
        while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        continue
                    }

                    payload = this.mapOfStringNullableAnyAdapter.fromJson(reader)
                    // An explicit null, as in {"payload":null}, fails here, while a payload key
                    // that never appears fails later with missingProperty instead.
                    if (payload == null) {
                        throw Util.unexpectedNull("payload", "payload", reader)
                    }
                    continue
                }

                playbackSessionId = this.nullableStringAdapter.fromJson(reader)
                continue
            }

            // selectName returned -1 without consuming the name, so both the name and its value
            // must be skipped to move the reader on to the next key.
            reader.skipName()
            reader.skipValue()
        }

        reader.endObject()
        if (payload == null) {
            throw Util.missingProperty("payload", "payload", reader)
        } else {
            return PlaybackReattemptEventData(playbackSessionId, payload)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlaybackReattemptEventData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playbackSessionId")
        this.nullableStringAdapter.toJson(writer, value_.playbackSessionId)
        writer.name("payload")
        this.mapOfStringNullableAnyAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }
}
