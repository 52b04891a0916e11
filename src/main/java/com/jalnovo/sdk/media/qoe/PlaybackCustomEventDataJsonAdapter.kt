/*
 * Converts PlaybackCustomEventData to and from JSON with Moshi. fromJson collects each field by
 * name into a local, then builds the data class once the object ends. toJson writes the five
 * fields in a fixed order. The data, qos and qoe maps are not handled here.
 */
package com.jalnovo.sdk.media.qoe

import com.jalnovo.sdk.media.PlaybackIntent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaybackCustomEventDataJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackCustomEventData>() {
    /**
     * selectName returns a name's position in this list, so the order here must match the branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playbackSessionId", "playbackDiagnostics", "interactionId", "programBoundaryInfoBlock", "playbackIntent")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf<Annotation>(), "playbackSessionId")

    /**
     * Used for the optional fields, where a null result is stored as is; for the required fields
     * the same null throws.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf<Annotation>(), "interactionId")

    private val playbackIntentAdapter: JsonAdapter<PlaybackIntent> = moshi.adapter(PlaybackIntent::class.java, setOf<Annotation>(), "playbackIntent")

    override fun toString(): String = StringBuilder(45).append("GeneratedJsonAdapter(").append("PlaybackCustomEventData").append(')').toString()

    override fun fromJson(reader: JsonReader): PlaybackCustomEventData {
        var playbackSessionId: String? = null
        var playbackDiagnostics: String? = null
        var interactionId: String? = null
        var programBoundaryInfoBlock: String? = null
        var playbackIntent: PlaybackIntent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped along with their values. If a name repeats,
            // the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // A required field that is present but null fails here with unexpectedNull. A
                // field that is absent altogether is caught later by missingProperty.
                0 -> playbackSessionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("playbackSessionId", "playbackSessionId", reader)
                1 -> playbackDiagnostics = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackDiagnostics", "playbackDiagnostics", reader)
                2 -> interactionId = nullableStringAdapter.fromJson(reader)
                3 -> programBoundaryInfoBlock = nullableStringAdapter.fromJson(reader)
                4 -> playbackIntent = playbackIntentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("playbackIntent", "playbackIntent", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required local that is still null was never in the JSON. For example, an object
        // without playbackIntent throws missingProperty even when the other fields are valid.
        return PlaybackCustomEventData(
            playbackSessionId = playbackSessionId ?: throw Util.missingProperty("playbackSessionId", "playbackSessionId", reader),
            playbackDiagnostics = playbackDiagnostics ?: throw Util.missingProperty("playbackDiagnostics", "playbackDiagnostics", reader),
            interactionId = interactionId,
            programBoundaryInfoBlock = programBoundaryInfoBlock,
            playbackIntent = playbackIntent ?: throw Util.missingProperty("playbackIntent", "playbackIntent", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaybackCustomEventData?) {
        // Null input is refused. Wrapping the adapter with nullSafe() gives one that writes JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playbackSessionId")
        stringAdapter.toJson(writer, value_.playbackSessionId)
        writer.name("playbackDiagnostics")
        stringAdapter.toJson(writer, value_.playbackDiagnostics)
        writer.name("interactionId")
        // Whether a null optional field appears as JSON null or is dropped depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.interactionId)
        writer.name("programBoundaryInfoBlock")
        nullableStringAdapter.toJson(writer, value_.programBoundaryInfoBlock)
        writer.name("playbackIntent")
        playbackIntentAdapter.toJson(writer, value_.playbackIntent)
        writer.endObject()
    }
}
