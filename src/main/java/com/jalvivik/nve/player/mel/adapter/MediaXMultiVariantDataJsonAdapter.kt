/*
 * Reads and writes a MediaXMultiVariantData as a one-key JSON object holding max_bitrate. fromJson
 * scans every key, keeps only max_bitrate and skips the rest. It fails if that key is null or
 * absent. toJson writes just that key.
 */
package com.jalvivik.nve.player.mel.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
internal class MediaXMultiVariantDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaXMultiVariantData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("max_bitrate")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet<Annotation>(), "maxBitrate")

    /**
     * 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("MediaXMultiVariantData").append(')')
        }

    override fun fromJson(reader: JsonReader): MediaXMultiVariantData {
        var maxBitrate: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null max_bitrate throws here. If the key repeats, the last value wins.
                0 -> maxBitrate = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("maxBitrate", "max_bitrate", reader)

                -1 -> {
                    // Skips the name and then the value of any key other than max_bitrate, because
                    // selectName leaves an unmatched name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without max_bitrate, such as {}, reaches this point with null and throws a
        // missing-property error.
        return MediaXMultiVariantData(
            maxBitrate = maxBitrate ?: throw Util.missingProperty(
                "maxBitrate",
                "max_bitrate",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MediaXMultiVariantData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max_bitrate")
        longAdapter.toJson(writer, value_.maxBitrate)
        writer.endObject()
    }
}
