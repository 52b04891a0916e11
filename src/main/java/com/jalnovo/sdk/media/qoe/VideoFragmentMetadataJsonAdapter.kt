/*
 * Maps VideoFragmentMetadata to and from JSON without any properties: reading accepts any object
 * and discards its contents, and writing always emits {}.
 */
package com.jalnovo.sdk.media.qoe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes VideoFragmentMetadata, a class without fields, as a JSON object.
 */
class VideoFragmentMetadataJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<VideoFragmentMetadata>() {
    /**
     * Every member is skipped whole, so {"a":1,"b":[2]} yields a new empty instance; a value that
     * is not an object fails at beginObject.
     */
    override fun fromJson(reader: JsonReader): VideoFragmentMetadata {
        reader.beginObject()
        while (reader.hasNext()) {
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        return VideoFragmentMetadata()
    }

    override fun toJson(writer: JsonWriter, value_: VideoFragmentMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * The capacity 43 is the exact length of the label.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(VideoFragmentMetadata)") }
}
