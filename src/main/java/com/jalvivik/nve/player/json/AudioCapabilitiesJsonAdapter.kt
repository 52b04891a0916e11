/*
 * Reads and writes AudioCapabilities as a JSON object of three keys, and one shared CapabilityFlag
 * adapter handles all of them. fromJson matches each name against a prebuilt option list, skips
 * unknown keys along with their values, and builds the data class at the end. toJson writes all
 * three keys in a fixed order, including those whose value is null.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AudioCapabilitiesJsonAdapter(moshi: Moshi) : JsonAdapter<AudioCapabilities>() {
    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("atmos", "surround_sound",
            "dts_x")

    /**
     * All three fields share this one nullable adapter; the trailing name only labels errors.
     */
    private val nullableCapabilityFlagAdapter: JsonAdapter<CapabilityFlag?> =
            moshi.adapter(CapabilityFlag::class.java, emptySet(), "atmos")

    override fun toString(): String = "GeneratedJsonAdapter(AudioCapabilities)"

    override fun fromJson(reader: JsonReader): AudioCapabilities {
        // A key missing from the input leaves its field null, and a repeated key keeps its last
        // value.
        var atmos: CapabilityFlag? = null
        var surroundSound: CapabilityFlag? = null
        var dtsX: CapabilityFlag? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> atmos = nullableCapabilityFlagAdapter.fromJson(reader)
                1 -> surroundSound = nullableCapabilityFlagAdapter.fromJson(reader)
                2 -> dtsX = nullableCapabilityFlagAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AudioCapabilities(
                atmos = atmos,
                surroundSound = surroundSound,
                dtsX = dtsX
        )
    }

    override fun toJson(writer: JsonWriter, value_: AudioCapabilities?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("atmos")
        nullableCapabilityFlagAdapter.toJson(writer, value_.atmos)
        writer.name("surround_sound")
        nullableCapabilityFlagAdapter.toJson(writer, value_.surroundSound)
        writer.name("dts_x")
        nullableCapabilityFlagAdapter.toJson(writer, value_.dtsX)
        writer.endObject()
    }
}
