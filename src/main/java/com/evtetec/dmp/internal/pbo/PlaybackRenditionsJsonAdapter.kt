/*
 * Converts PlaybackRenditions to and from a JSON object with the keys audio and subtitles, passing
 * each list to a Moshi adapter for its element type. Reading skips unknown keys and requires both
 * keys with non-null values, throwing otherwise, so the no-argument constructor's empty lists are
 * never used here. Writing always emits both keys.
 */
package com.evtetec.dmp.internal.pbo

import com.evtetec.dmp.StringDecoder
import com.jalnovo.sdk.media.AudioRendition
import com.jalnovo.sdk.media.SubtitleRendition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PlaybackRenditionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaybackRenditions>() {
    /**
     * Index 0 is audio and index 1 is subtitles, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("audio", "subtitles")

    private val listOfAudioRenditionAdapter: JsonAdapter<List<AudioRendition>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AudioRendition::class.java), emptySet(), "audio")

    private val listOfSubtitleRenditionAdapter: JsonAdapter<List<SubtitleRendition>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SubtitleRendition::class.java), emptySet(), "subtitles")

    override fun toString(): String = StringDecoder.buildString(40, "GeneratedJsonAdapter(PlaybackRenditions)")

    override fun fromJson(reader: JsonReader): PlaybackRenditions {
        var audio: List<AudioRendition>? = null
        var subtitles: List<SubtitleRendition>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws unexpectedNull here, while a missing key is reported
                // separately after the loop.
                0 -> audio = listOfAudioRenditionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audio", "audio", reader)
                1 -> subtitles = listOfSubtitleRenditionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitles", "subtitles", reader)
                else -> continue
            }
        }
        reader.endObject()

        // A missing key throws missingProperty; for example, an object holding only audio fails on
        // subtitles even though an empty list would be a valid value.
        return PlaybackRenditions(
            audio = audio ?: throw Util.missingProperty("audio", "audio", reader),
            subtitles = subtitles ?: throw Util.missingProperty("subtitles", "subtitles", reader))
    }

    /**
     * A null object is refused; wrap this adapter with nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: PlaybackRenditions?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("audio")
        listOfAudioRenditionAdapter.toJson(writer, value_.audio)
        writer.name("subtitles")
        listOfSubtitleRenditionAdapter.toJson(writer, value_.subtitles)
        writer.endObject()
    }
}
