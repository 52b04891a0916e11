/*
 * Converts between a JSON object and PlaybackRenditions. fromJson sends the audio and subtitles
 * keys to list adapters for AudioRendition and SubtitleRendition and skips all other keys. It
 * fills an absent list with an empty one itself, so no reflective constructor or bit mask is
 * needed. toJson always writes both keys.
 */
package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.media.AudioRendition
import com.jalnovo.sdk.media.SubtitleRendition
import com.squareup.moshi.Types

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "REDUNDANT_PROJECTION")
public class PlaybackRenditionsJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<PlaybackRenditions>() {
    /**
     * Index 0 is audio and index 1 is subtitles, matching the when branches in fromJson.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("audio", "subtitles")

    private val listOfAudioRenditionAdapter:
            com.squareup.moshi.JsonAdapter<kotlin.collections.List<AudioRendition>> =
        moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, AudioRendition::class.java),
            kotlin.collections.emptySet(), "audio")

    private val listOfSubtitleRenditionAdapter:
            com.squareup.moshi.JsonAdapter<kotlin.collections.List<SubtitleRendition>> =
        moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, SubtitleRendition::class.java),
            kotlin.collections.emptySet(), "subtitles")

    public override fun toString(): kotlin.String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PlaybackRenditions").append(')')
    }

    /**
     * A key given as JSON null throws a JsonDataException, unlike an absent key. A repeated key
     * keeps its last value.
     */
    public override fun fromJson(reader: com.squareup.moshi.JsonReader): PlaybackRenditions {
        var audio: kotlin.collections.List<AudioRendition>? = null
        var subtitles: kotlin.collections.List<SubtitleRendition>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The element adapter looked up from Moshi decides how each AudioRendition inside
                // the array is read.
                0 -> audio = listOfAudioRenditionAdapter.fromJson(reader) ?:
                        throw com.squareup.moshi.internal.Util.unexpectedNull("audio", "audio",
                            reader)

                1 -> subtitles = listOfSubtitleRenditionAdapter.fromJson(reader) ?:
                        throw com.squareup.moshi.internal.Util.unexpectedNull("subtitles",
                            "subtitles", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are optional: an object missing audio or subtitles yields an empty list,
        // matching the Kotlin defaults.
        return PlaybackRenditions(
            audio = audio ?: kotlin.collections.emptyList(),
            subtitles = subtitles ?: kotlin.collections.emptyList()
        )
    }

    /**
     * Writes both lists even when they are empty, so reading {} and writing the result back gives
     * {"audio":[],"subtitles":[]}.
     */
    public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: PlaybackRenditions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("audio")
        listOfAudioRenditionAdapter.toJson(writer, value_.audio)
        writer.name("subtitles")
        listOfSubtitleRenditionAdapter.toJson(writer, value_.subtitles)
        writer.endObject()
    }
}
