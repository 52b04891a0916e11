/*
 * Converts RebufferingStartedEventData to and from a JSON object carrying only playbackSessionId.
 * The field is optional on input, unknown keys are skipped, and the output always holds that one
 * field.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RebufferingStartedEventDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RebufferingStartedEventData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("playbackSessionId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "playbackSessionId")

    override fun fromJson(reader: JsonReader): RebufferingStartedEventData {
        var playbackSessionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Absent and null values both give a null id, and a repeated key keeps its last
                // value.
                0 -> playbackSessionId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RebufferingStartedEventData(
                playbackSessionId = playbackSessionId
        )
    }

    override fun toJson(writer: JsonWriter, value_: RebufferingStartedEventData?) {
        // Writing a null event throws. Callers that need null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playbackSessionId")
        // A null id goes through the nullable adapter. Whether it appears as null or is omitted
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.playbackSessionId)
        writer.endObject()
    }

    /**
     * The capacity 49 is exact: 21 characters of prefix, 27 of class name and 1 bracket.
     */
    override fun toString(): String = StringBuilder(49)
            .append("GeneratedJsonAdapter(")
            .append("RebufferingStartedEventData")
            .append(')')
            .toString()
}
