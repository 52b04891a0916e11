/*
 * Moshi adapter for PlaybackSelectionTracking. Both fields are optional strings that share one
 * String adapter. fromJson reads the keys by index into locals and builds the object after the
 * closing brace. toJson always writes both keys in order.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PlaybackSelectionTracking.
 * Unknown keys are skipped, and a required key that is absent or null fails with the name of
 * the property.
 */
class PlaybackSelectionTrackingJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackSelectionTracking>() {
    private val options: JsonReader.Options = JsonReader.Options.of("playbackSessionId", "standardWebId")

    /**
     * The one adapter serves both fields; the field name given here only labels errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "playbackSessionId")

    override fun toString(): String = "GeneratedJsonAdapter(PlaybackSelectionTracking)"

    override fun fromJson(reader: JsonReader): PlaybackSelectionTracking {
        var playbackSessionId: String? = null
        var standardWebId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value or a missing key leaves the field null without error. A repeated
                // key keeps the last value.
                0 -> playbackSessionId = nullableStringAdapter.fromJson(reader)
                1 -> standardWebId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlaybackSelectionTracking(
            playbackSessionId = playbackSessionId,
            standardWebId = standardWebId
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaybackSelectionTracking?) {
        // A null value is refused; the nullSafe wrapper writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playbackSessionId")
        nullableStringAdapter.toJson(writer, value_.playbackSessionId)
        // standardWebId is written even when null; the writer's null setting decides whether it
        // appears.
        writer.name("standardWebId")
        nullableStringAdapter.toJson(writer, value_.standardWebId)
        writer.endObject()
    }
}
