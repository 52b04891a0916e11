/*
 * Reads and writes AudioMetadata as a JSON object in which audioChannels and audioCodec may be
 * null or absent, while language, name and playlistAudioTrackType are required. fromJson matches
 * names against options and skips unknown keys. For required fields it separates an explicit null,
 * which throws at once, from an absent key, which throws after the object ends. toJson writes all
 * five keys in a fixed order.
 */
package com.jalnovo.sdk.pqoe.models

import com.fentatia.paywall.redemption.Strings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for AudioMetadata class
 */
class AudioMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudioMetadata>() {
    /**
     * The order here fixes the indexes 0 to 4 matched in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "audioChannels",
            "audioCodec",
            "language",
            "name",
            "playlistAudioTrackType"
        )

    /**
     * The boxed Integer type is requested so the adapter can yield null for audioChannels.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "audioChannels")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "audioCodec")

    /**
     * Same String class as nullableStringAdapter, but typed non-null and paired with explicit null
     * checks for language and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "language")

    private val audioTrackTypeAdapter: JsonAdapter<AudioTrackType> = moshi.adapter(AudioTrackType::class.java, emptySet(),
        "playlistAudioTrackType")

    override fun toString(): String = Strings.buildString(35, "GeneratedJsonAdapter(AudioMetadata)")

    override fun fromJson(reader: JsonReader): AudioMetadata {
        var audioChannels: Int? = null
        var audioCodec: String? = null
        var language: String? = null
        var name: String? = null
        var playlistAudioTrackType: AudioTrackType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null and an absent key both leave this field null, so the built
                // object cannot tell them apart.
                0 -> audioChannels = nullableIntAdapter.fromJson(reader)
                1 -> audioCodec = nullableStringAdapter.fromJson(reader)
                2 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                4 -> {
                    playlistAudioTrackType = audioTrackTypeAdapter.fromJson(reader)
                    if (playlistAudioTrackType == null) {
                        throw Util.unexpectedNull(
                            "playlistAudioTrackType", "playlistAudioTrackType",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Optional fields pass through as read; each required one throws missingProperty if it
        // never appeared, checked in constructor argument order.
        return AudioMetadata(
            audioChannels=audioChannels,
            audioCodec=audioCodec,
            language=language ?: throw Util.missingProperty("language", "language", reader),
            name=name ?: throw Util.missingProperty("name", "name", reader),
            playlistAudioTrackType=playlistAudioTrackType ?: throw Util.missingProperty(
                "playlistAudioTrackType",
                "playlistAudioTrackType",
                reader
            )
        )
    }

    /**
     * Throws on a null value instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AudioMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null audioChannels or audioCodec still reach the writer; whether the null pair appears
        // in the output is left to the writer's settings.
        writer.name("audioChannels")
        nullableIntAdapter.toJson(writer, value_.audioChannels)
        writer.name("audioCodec")
        nullableStringAdapter.toJson(writer, value_.audioCodec)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("playlistAudioTrackType")
        audioTrackTypeAdapter.toJson(writer, value_.playlistAudioTrackType)
        writer.endObject()
    }
}
