/*
 * Converts AudioVideoCapabilities to and from a JSON object with optional "video" and "audio"
 * members, passing each member to the Moshi adapter for its own type. Reading leaves any absent
 * member null and ignores unknown names, while writing always emits both names.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AudioVideoCapabilitiesJsonAdapter(moshi: Moshi) : JsonAdapter<AudioVideoCapabilities>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "video",
            "audio",
        )

    /**
     * Both nested adapters are typed nullable, so a JSON null for a member reads back as null
     * instead of failing, and a null property is passed on to them when writing.
     */
    private val nullableVideoCapabilitiesAdapter: JsonAdapter<VideoCapabilities?> =
        moshi.adapter(
            VideoCapabilities::class.java,
            emptySet(),
            "video",
        )

    private val nullableAudioCapabilitiesAdapter: JsonAdapter<AudioCapabilities?> =
        moshi.adapter(
            AudioCapabilities::class.java,
            emptySet(),
            "audio",
        )

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(")
            append("AudioVideoCapabilities")
            append(')')
        }

    override fun fromJson(reader: JsonReader): AudioVideoCapabilities {
        var video: VideoCapabilities? = null
        var audio: AudioCapabilities? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 for an unrecognised name; a
            // repeated name overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> video = nullableVideoCapabilitiesAdapter.fromJson(reader)
                1 -> audio = nullableAudioCapabilitiesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AudioVideoCapabilities(
            video = video,
            audio = audio,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AudioVideoCapabilities?,
    ) {
        // Null top-level values are rejected here; callers that need them use the adapter's
        // nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("video")
        nullableVideoCapabilitiesAdapter.toJson(writer, value.video)
        writer.name("audio")
        nullableAudioCapabilitiesAdapter.toJson(writer, value.audio)
        writer.endObject()
    }
}
