/*
 * Reads and writes VideoCapabilities JSON in the shape Moshi's generated adapters use, handing
 * each of the three fields to one shared nullable CapabilityFlag adapter. fromJson reads the
 * object once and builds the value at the end, while toJson always writes all three names in a
 * fixed order.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoCapabilitiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoCapabilities>() {

    /**
     * The order of these names fixes the indexes 0, 1 and 2 that fromJson switches on, so changing
     * the order here means changing the when branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("hdr10", "hdr10Plus", "dolby_vision")

    private val nullableCapabilityFlagAdapter: JsonAdapter<CapabilityFlag?> =
        moshi.adapter(CapabilityFlag::class.java, emptySet(), "hdr10")

    override fun toString(): String = "GeneratedJsonAdapter(VideoCapabilities)"

    override fun fromJson(reader: JsonReader): VideoCapabilities {
        reader.beginObject()
        var hdr10: CapabilityFlag? = null
        var hdr10Plus: CapabilityFlag? = null
        var dolbyVision: CapabilityFlag? = null
        // A missing key leaves its field null, and when a key repeats, the last value read wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hdr10 = nullableCapabilityFlagAdapter.fromJson(reader)
                1 -> hdr10Plus = nullableCapabilityFlagAdapter.fromJson(reader)
                2 -> dolbyVision = nullableCapabilityFlagAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoCapabilities(
            hdr10 = hdr10,
            hdr10Plus = hdr10Plus,
            dolbyVision = dolbyVision
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoCapabilities?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("hdr10")
        nullableCapabilityFlagAdapter.toJson(writer, value_.hdr10)
        writer.name("hdr10Plus")
        nullableCapabilityFlagAdapter.toJson(writer, value_.hdr10Plus)
        writer.name("dolby_vision")
        nullableCapabilityFlagAdapter.toJson(writer, value_.dolbyVision)
        writer.endObject()
    }
}
