/*
 * Moshi adapter that reads and writes MediaServiceBookMark as a JSON object with the keys
 * contentId and playhead. Reading fills two nullable locals as names arrive in any order, skips
 * unknown names, and builds the bookmark only after the object closes. Writing emits both keys in
 * a fixed order.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MediaServiceBookMarkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MediaServiceBookMark>() {
    /**
     * The index order here matches the when branches in fromJson: 0 is contentId and 1 is
     * playhead.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contentId",
        "playhead"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "contentId"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.java,
        emptySet(),
        "playhead"
    )

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MediaServiceBookMark").append(')')
    }

    override fun fromJson(reader: JsonReader): MediaServiceBookMark {
        var _contentId: String? = null
        var _playhead: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once instead of being stored, and a
                // repeated key overwrites the earlier value.
                0 -> _contentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "contentId", "contentId", reader
                )
                1 -> _playhead = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "playhead", "playhead", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws only here, after endObject, so unknown keys are skipped and never
        // cause a failure.
        return MediaServiceBookMark(
            contentId = _contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
            playhead = _playhead ?: throw Util.missingProperty("playhead", "playhead", reader)
        )
    }

    /**
     * A null bookmark throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MediaServiceBookMark?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentId")
        stringAdapter.toJson(writer, value_.contentId)
        writer.name("playhead")
        longAdapter.toJson(writer, value_.playhead)
        writer.endObject()
    }
}
