/*
 * Converts a StreamSampleTelemetryData to and from a JSON object with Moshi, using snake_case keys
 * for the session, interaction and playhead fields. fromJson gathers the six keys into nullable
 * locals and builds the sample only after the object ends. Every field except bitrate must be
 * present and non-null. toJson writes the same six keys in order, so a sample that is written and
 * read back loses any extraData.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Moshi codegen style; extraData is transient and neither read nor written here.
internal class StreamSampleTelemetryDataJsonAdapter(moshi: Moshi) : JsonAdapter<StreamSampleTelemetryData>() {
    /**
     * These are the JSON names; their order gives the selectName index of each when branch, so
     * play_head is 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("playback_session_id", "interaction_id", "play_head", "bitrate", "timestamp", "event")

    /**
     * Shared by playbackSessionId, interactionId and event.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "playbackSessionId")

    /**
     * Shared by the two required numbers, playHead and timestamp.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "playHead")

    /**
     * Only bitrate uses the boxed Long, so it alone may be absent or null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "bitrate")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("StreamSampleTelemetryData").append(')')
    }

    /**
     * For example, an object with playback_session_id, interaction_id, play_head, timestamp and
     * event but no bitrate yields a sample whose bitrate is null; without event it fails at the
     * end with a missing-property error.
     */
    override fun fromJson(reader: JsonReader): StreamSampleTelemetryData {
        var playbackSessionId: String? = null
        var interactionId: String? = null
        var playHead: Long? = null
        var bitrate: Long? = null
        var timestamp: Long? = null
        var event: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors give both the Kotlin name and the JSON key, here playbackSessionId and
                // playback_session_id, so a failure can be traced to either side.
                0 -> playbackSessionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("playbackSessionId", "playback_session_id", reader)
                1 -> interactionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("interactionId", "interaction_id", reader)
                2 -> playHead = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playHead", "play_head", reader)
                // No null check here: bitrate is the one optional field.
                3 -> bitrate = nullableLongAdapter.fromJson(reader)
                4 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                5 -> event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // extraData is not passed, so every sample built here carries its default of null.
        return StreamSampleTelemetryData(
            playbackSessionId = playbackSessionId
                ?: throw Util.missingProperty("playbackSessionId", "playback_session_id", reader),
            interactionId = interactionId ?: throw Util.missingProperty("interactionId", "interaction_id", reader),
            playHead = playHead ?: throw Util.missingProperty("playHead", "play_head", reader),
            bitrate = bitrate,
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            event = event ?: throw Util.missingProperty("event", "event", reader)
        )
    }

    /**
     * Only the six JSON fields are written; extraData never reaches the output.
     */
    override fun toJson(writer: JsonWriter, value_: StreamSampleTelemetryData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playback_session_id")
        stringAdapter.toJson(writer, value_.playbackSessionId)
        writer.name("interaction_id")
        stringAdapter.toJson(writer, value_.interactionId)
        writer.name("play_head")
        longAdapter.toJson(writer, value_.playHead)
        writer.name("bitrate")
        nullableLongAdapter.toJson(writer, value_.bitrate)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.endObject()
    }
}
