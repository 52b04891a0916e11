/*
 * Converts a VideoResolution to and from a JSON object with optional "max" and "min" lists of
 * PixelDimensions. One shared list adapter handles both fields. Unlike required fields, missing or
 * null values raise no error and simply stay null. toJson rejects a null VideoResolution and
 * writes both names in a fixed order.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VideoResolutionJsonAdapter(moshi: Moshi) : JsonAdapter<VideoResolution>() {
    private val options: JsonReader.Options = JsonReader.Options.of("max", "min")

    private val nullableListOfPixelDimensionsAdapter: JsonAdapter<List<PixelDimensions>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,PixelDimensions::class.java), emptySet(), "max")

    /**
     * The capacity 37 is the exact length: 21 characters for the prefix, 15 for the type name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("VideoResolution")
        append(')')
    }

    override fun fromJson(reader: JsonReader): VideoResolution {
        var max: List<PixelDimensions>? = null
        var min: List<PixelDimensions>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check, so a JSON null here leaves max null, just as an
                    // absent key does.
                    max = nullableListOfPixelDimensionsAdapter.fromJson(reader)
                }
                1 -> {
                    min = nullableListOfPixelDimensionsAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys keep their initial null, so an empty object {} gives VideoResolution(max =
        // null, min = null).
        return VideoResolution(
            max = max,
            min = min
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoResolution?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max")
        nullableListOfPixelDimensionsAdapter.toJson(writer, value_.max)
        writer.name("min")
        nullableListOfPixelDimensionsAdapter.toJson(writer, value_.min)
        writer.endObject()
    }
}
